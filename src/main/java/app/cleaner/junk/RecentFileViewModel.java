/*
 * Keeps a live list of files modified in the last ten days, grouped for display. The constructor
 * registers one ContentObserver on several MediaStore URIs, and every change notification calls
 * reloadRecentFiles. That method queries MediaStore, filters the paths, buckets them by minute of
 * last modification, then by parent folder, then by file category, and publishes the resulting
 * folder entities to recentFolders. onCleared unregisters the observer. The constructor performs
 * no first load, so the list stays empty until a change arrives or reloadRecentFiles is called
 * from outside.
 */
package app.cleaner.junk;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.entity.FileImpl;
import com.galtavel.filemanager.cleaner.entity.IFile;
import com.galtavel.filemanager.cleaner.entity.RecentApkFolder;
import com.galtavel.filemanager.cleaner.entity.RecentFileEntity;
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity;
import com.galtavel.filemanager.cleaner.entity.RecentImageFolder;
import com.galtavel.filemanager.cleaner.entity.RecentOtherFolder;
import com.galtavel.filemanager.cleaner.entity.RecentVideoFolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import storage.ExternalStorage;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecentFileViewModel extends BaseViewModel {
    /**
     * Published result: it starts as an empty list and each reload replaces it as a whole rather
     * than editing it in place.
     */
    public final MutableStateFlow<List<RecentFolderEntity>> recentFolders = StateFlowKt.MutableStateFlow(new ArrayList());
    /**
     * One observer is shared by every URI registered in the constructor. Because it has no
     * Handler, onChange is not posted to a Looper, so the reload runs on whichever thread delivers
     * the notification.
     */
    public final ContentObserver mediaObserver = new ContentObserver(null) {
        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Objects.toString(uri);
            // Every notification for any watched URI or its descendants triggers a full requery
            // with no batching, so a burst of media changes runs the whole reload once per
            // notification.
            RecentFileViewModel.this.reloadRecentFiles();
        }
    };

    /**
     * Registers with notifyForDescendants true, so changes to individual rows under each URI are
     * reported too.
     */
    public RecentFileViewModel() {
        super();
        ContentResolver contentResolver = FmApp.getApp().getContentResolver();
        Uri builtInUri = null;
        // Picks the files collection. Before Android 10 it uses the "external" volume. From
        // Android 10 on it uses "external" when the primary volume is listed, otherwise the first
        // name the set yields. When the set is empty it uses none, and only the three media URIs
        // below are watched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            builtInUri = MediaStore.Files.getContentUri("external");
        } else {
            Set<String> volumes = MediaStore.getExternalVolumeNames(FmApp.getApp());
            Intrinsics.checkNotNullExpressionValue(volumes, "getExternalVolumeNames(FmApp.app)");
            if (volumes.contains("external_primary")) {
                builtInUri = MediaStore.Files.getContentUri("external");
            } else if (volumes.size() > 0) {
                builtInUri = MediaStore.Files.getContentUri(volumes.iterator().next());
            }
        }
        if (builtInUri != null) {
            contentResolver.registerContentObserver(builtInUri, true, this.mediaObserver);
        }
        // The image, video and audio collections are watched as well as the files collection, so
        // changes there also trigger a reload.
        Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(externalImagesUri, "EXTERNAL_CONTENT_URI");
        contentResolver.registerContentObserver(externalImagesUri, true, this.mediaObserver);
        Uri externalVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(externalVideosUri, "EXTERNAL_CONTENT_URI");
        contentResolver.registerContentObserver(externalVideosUri, true, this.mediaObserver);
        Uri externalAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(externalAudioUri, "EXTERNAL_CONTENT_URI");
        contentResolver.registerContentObserver(externalAudioUri, true, this.mediaObserver);
    }

    @Override
    public void onCleared() {
        // A single unregister call detaches the observer from all the URIs it was registered on.
        FmApp.getApp().getContentResolver().unregisterContentObserver(this.mediaObserver);
    }

    /**
     * Runs synchronously on the caller's thread. A failure during the query step is printed and
     * keeps whatever files were gathered so far, so a partly read cursor still produces groups.
     */
    public final void reloadRecentFiles() {
        long time;
        ArrayList files = new ArrayList();
        ContentResolver contentResolver = FmApp.getApp().getContentResolver();
        try {
            Uri externalContentUri;
            // Same volume choice as in the constructor. When no volume exists the URI stays null
            // and the check below throws; the catch turns that into an empty result.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                externalContentUri = MediaStore.Files.getContentUri("external");
            } else {
                Set<String> volumes = MediaStore.getExternalVolumeNames(FmApp.getApp());
                Intrinsics.checkNotNullExpressionValue(volumes, "getExternalVolumeNames(FmApp.app)");
                if (volumes.contains("external_primary")) {
                    externalContentUri = MediaStore.Files.getContentUri("external");
                } else if (volumes.size() > 0) {
                    externalContentUri = MediaStore.Files.getContentUri(volumes.iterator().next());
                } else {
                    externalContentUri = null;
                }
            }
            Intrinsics.checkNotNull(externalContentUri);
            String[] projection = {"_data"};
            // ten days, in seconds
            long tenDays = 10 * 24 * 3600;
            long currentTimeMillis = System.currentTimeMillis();
            String selection = "date_modified between ? and ?";
            // The bounds are in seconds because date_modified is stored in seconds. Example: now =
            // 1,700,000,000,000 ms gives an upper bound of 1,700,000,000 and a lower bound of
            // 1,700,000,000 − 864,000 = 1,699,136,000. The upper bound reads the clock a second
            // time, so it can be slightly later than the value used for the lower one.
            String[] selectionArgs = {String.valueOf((currentTimeMillis / 1000) - tenDays), String.valueOf(System.currentTimeMillis() / 1000)};
            String sortOrder = "date_modified desc";

            Cursor cursor = contentResolver.query(externalContentUri, projection, selection, selectionArgs, sortOrder);
            while (cursor != null && cursor.moveToNext()) {
                int pathIndex = cursor.getColumnIndex("_data");
                if (pathIndex >= 0) {
                    String path = cursor.getString(pathIndex);
                    Intrinsics.stringPlus("query: path=", path);
                    if (path != null) {
                        File file = new File(path);
                        // Each path is rechecked on disk: missing files and directories are
                        // dropped, as are paths that ExternalStorage does not include, treats as
                        // hidden, or excludes.
                        if (file.exists() && !file.isDirectory() && ExternalStorage.isIncluded(path) && !ExternalStorage.isHidden(path) && !ExternalStorage.isExcluded(path)) {
                            files.add(new FileImpl(file));
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (files.isEmpty()) {
            recentFolders.setValue(new ArrayList());
            return;
        }
        ArrayList result = new ArrayList();
        // Insertion order keeps minute groups in the order their first file was met, which is the
        // query's newest-first order.
        Map byMinute = new LinkedHashMap();
        for (Object element : files) {
            IFile iFile = (IFile) element;
            // The key is the modification time cut to the minute in the default time zone. Files
            // modified at 10:15:05 and 10:15:58 share a group, while files at 10:15:59 and
            // 10:16:00 do not.
            String minuteKey = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(iFile.lastModified()));
            Intrinsics.checkNotNullExpressionValue(minuteKey, "lformatter.format(Date(second))");
            List list = (List) byMinute.get(minuteKey);
            if (list == null) {
                list = new ArrayList();
                byMinute.put(minuteKey, list);
            }
            list.add(element);
        }
        try {
            for (Map.Entry entry : (Set<Map.Entry>) byMinute.entrySet()) {
                // Within one minute, files are split by parent path. HashMap gives no fixed order
                // between folders, so the folder entities of one minute can come out in any order.
                HashMap byFolder = new HashMap();
                for (IFile f : (Iterable<IFile>) entry.getValue()) {
                    String parent = f.getParent();
                    List folderFiles = (List) byFolder.get(parent);
                    if (folderFiles == null) {
                        Intrinsics.checkNotNullExpressionValue(parent, "parent");
                        ArrayList temp = new ArrayList();
                        byFolder.put(parent, temp);
                        folderFiles = temp;
                    }
                    if (folderFiles == null) {
                        continue;
                    }
                    folderFiles.add(f);
                }
                for (Map.Entry folderEntry : (Set<Map.Entry>) byFolder.entrySet()) {
                    ArrayList images = new ArrayList();
                    ArrayList videos = new ArrayList();
                    ArrayList apks = new ArrayList();
                    ArrayList others = new ArrayList();
                    for (IFile f : (Iterable<IFile>) folderEntry.getValue()) {
                        // getFileType decides the category from the path. Only "image", "video"
                        // and "apk" get their own lists; every other value lands in others.
                        String category = ExternalStorage.getFileType(f.getAbsolutePath());
                        // The hash selects a branch and equals confirms it, so a different string
                        // that happens to share a hash still falls through to others.
                        switch (category.hashCode()) {
                            case 96796:
                                if (category.equals("apk")) {
                                    apks.add(new RecentFileEntity(f, false, 2, null));
                                    break;
                                }
                                others.add(new RecentFileEntity(f, false, 2, null));
                                break;
                            case 100313435:
                                if (category.equals("image")) {
                                    images.add(new RecentFileEntity(f, false, 2, null));
                                    break;
                                }
                                others.add(new RecentFileEntity(f, false, 2, null));
                                break;
                            case 112202875:
                                if (category.equals("video")) {
                                    videos.add(new RecentFileEntity(f, false, 2, null));
                                    break;
                                }
                                others.add(new RecentFileEntity(f, false, 2, null));
                                break;
                            default:
                                others.add(new RecentFileEntity(f, false, 2, null));
                                break;
                        }
                    }
                    // Each non-empty category becomes its own folder entity. One folder in one
                    // minute therefore yields up to four entities, always added in the order
                    // image, video, apk, other.
                    if (!images.isEmpty()) {
                        RecentFolderEntity entity = new RecentImageFolder();
                        String date = (String) entry.getKey();
                        Intrinsics.checkNotNullParameter(date, "date");
                        // Parsing the minute key back gives the group's time truncated to the
                        // minute: a file last modified at 10:15:42.300 gets the time of
                        // 10:15:00.000.
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
                        entity.setTime(time);
                        entity.setFolderPath((String) folderEntry.getKey());
                        entity.getList().addAll(images);
                        result.add(entity);
                    }
                    if (!videos.isEmpty()) {
                        RecentFolderEntity entity = new RecentVideoFolder();
                        String date = (String) entry.getKey();
                        Intrinsics.checkNotNullParameter(date, "date");
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
                        entity.setTime(time);
                        entity.setFolderPath((String) folderEntry.getKey());
                        entity.getList().addAll(videos);
                        result.add(entity);
                    }
                    if (!apks.isEmpty()) {
                        RecentFolderEntity entity = new RecentApkFolder();
                        String date = (String) entry.getKey();
                        Intrinsics.checkNotNullParameter(date, "date");
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
                        entity.setTime(time);
                        entity.setFolderPath((String) folderEntry.getKey());
                        entity.getList().addAll(apks);
                        result.add(entity);
                    }
                    if (!others.isEmpty()) {
                        RecentFolderEntity entity = new RecentOtherFolder();
                        String date = (String) entry.getKey();
                        Intrinsics.checkNotNullParameter(date, "date");
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
                        entity.setTime(time);
                        entity.setFolderPath((String) folderEntry.getKey());
                        entity.getList().addAll(others);
                        result.add(entity);
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure here, including the checked ParseException from parse, is rethrown
            // unchanged, so recentFolders keeps its previous value.
            throw sneakyThrow(t);
        }
        // Published only after every group is built, so collectors never see a partial list.
        recentFolders.setValue(result);
    }

    // lets the checked ParseException pass without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type is unchecked, so the throwable escapes without wrapping.
        // The return type exists only so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
