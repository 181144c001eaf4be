/*
 * Turns byte counts into FileSize values through DeviceUtils and asks the media scanner to rescan
 * changed files by path.
 */
package util;

import android.media.MediaScannerConnection;

import androidx.lifecycle.DeviceUtils;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.entity.FileSize;
import com.galtavel.filemanager.cleaner.entity.IFile;

import java.util.List;

/**
 * File sizes as text, and the media store told of paths that were deleted, renamed or added.
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    public static FileSize format(long size) {
        return DeviceUtils.formatFileSize(size);
    }

    /** Scans each path, so the media store drops entries whose file is gone and adds new ones. */
    public static void notifyChanged(List<? extends IFile> files) {
        String[] paths = new String[files.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files.get(i).getAbsolutePath();
        }
        // No MIME types and no callback are given; the scan runs in the background, so this
        // returns before the store is updated.
        MediaScannerConnection.scanFile(FmApp.getApp(), paths, null, null);
    }
}
