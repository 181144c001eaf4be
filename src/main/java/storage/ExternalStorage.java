/*
 * Answers storage questions from plain path strings: the primary shared root, the mounted volume
 * roots, whether a path is inside the root, hidden or in the apps' private folders, and a file's
 * kind by extension.
 */
package storage;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The shared external storage: its root path, its volumes, which paths the file lists show, and the
 * kind of a file from its name.
 */
public final class ExternalStorage {

    private ExternalStorage() {
    }

    /** Path of the primary shared storage, e.g. /storage/emulated/0. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Mounted storage roots: the built-in shared storage (false) or the removable volumes under /storage (true). */
    public static List<String> getPaths(boolean removable) {
        ArrayList<String> paths = new ArrayList<>();
        // With removable true every child of /storage is a candidate; a null listFiles result, as
        // for an unreadable folder, leaves the list empty.
        File[] volumes = removable ? new File("/storage").listFiles() : new File[] {new File(getRootPath())};
        if (volumes != null) {
            for (File volume : volumes) {
                // When removable is false, the root is the only candidate and is added only if it
                // is mounted.
                boolean builtIn = volume.getName().equals("emulated") || volume.getName().equals("self");
                if (!(removable && builtIn) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(volume))) {
                    paths.add(volume.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /** True for paths inside the shared storage. */
    public static boolean isIncluded(String path) {
        String root = getRootPath();
        // The separator check stops a sibling such as /storage/emulated/01 from matching the root
        // /storage/emulated/0; a null path gives false.
        return path != null && (path.equals(root) || path.startsWith(root + File.separator));
    }

    /** True when a file or one of its folders below the storage root is hidden (name starts with a dot). */
    public static boolean isHidden(String path) {
        String rest = isIncluded(path) ? path.substring(getRootPath().length()) : path;
        // /storage/emulated/0/.thumbs/a.jpg leaves "/.thumbs/a.jpg", so it is hidden; dots in the
        // root itself are not examined.
        return rest.contains(File.separator + ".");
    }

    /** True for the apps' private folders (Android/data, Android/obb), which the file lists leave out. */
    public static boolean isExcluded(String path) {
        String android = getRootPath() + File.separator + "Android" + File.separator;
        return path.startsWith(android + "data") || path.startsWith(android + "obb");
    }

    /** The kind of a file from its name: "apk", "audio", "image", "video", or "other". */
    public static String getFileType(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Locale.ROOT keeps lowercasing the same in every locale, so "A.JPG" gives "jpg"; a name
        // with no dot gives an empty extension, which ends as "other".
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        // apk is matched before the MIME lookup because its MIME type is not image, video or
        // audio.
        if (ext.equals("apk")) return "apk";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) {
            if (mime.startsWith("image/")) return "image";
            if (mime.startsWith("video/")) return "video";
            if (mime.startsWith("audio/")) return "audio";
        }
        return "other";
    }
}
