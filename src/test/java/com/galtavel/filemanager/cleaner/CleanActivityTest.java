/*
 * Runs CleanActivity under Robolectric over junk files written in shared storage and checks the
 * scan, the selection, the cleaning and the result page. makeJunk writes an own-package cache
 * file, an own-package files file and another package's file under Android/data, plus two APKs
 * that the Media provider returns to the scan's query. scan() starts the activity, checks that it
 * opens on EmptyFragment and waits for JunkCleanFragment to list the types. Cleaning then passes
 * through HomeFragment on its way to CleanResultFragment. waitFor polls a condition while
 * advancing the main looper, since the scan and the clean complete asynchronously.
 */
package com.galtavel.filemanager.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.activity.CleanActivity;
import com.galtavel.filemanager.cleaner.activity.FilesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ui.CleanResultFragment;
import ui.EmptyFragment;
import ui.HomeFragment;
import ui.JunkCleanFragment;

/** The junk cleaner as a user reaches it: CleanActivity scans, lists, cleans and shows the result. */
@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
    /** MediaStore as the scan queries it: the APK files of the try. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric builds reads the same list the test fills;
         * makeJunk clears it for each test.
         */
        static final List<File> apks = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File apk : apks) {
                // Each row gives five values in a fixed order: an id from the file's hash, the
                // name, the APK MIME type, the path and the length. It therefore fits only a
                // projection of five columns in that order.
                cursor.addRow(new Object[] {apk.hashCode(), apk.getName(), "application/vnd.android.package-archive", apk.getPath(), apk.length()});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    File data;
    File cache;
    File appFile;
    File leftover;
    File apk;

    @Before
    public void makeJunk() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        data = new File(root, "Android/data");
        String pkg = "com.galtavel.filemanager.cleaner";
        // Sizes tell the types apart: own cache 1000, own files 2000, leftover 4000, and APKs 8000
        // and 16000 bytes.
        cache = write(new File(data, pkg + "/cache/thumbs/a.tmp"), 1000);
        appFile = write(new File(data, pkg + "/files/log.txt"), 2000);
        leftover = write(new File(data, "com.removed.game/files/level.dat"), 4000);
        Media.apks.clear();
        Media.apks.add(apk = write(new File(root, "Download/old.apk"), 8000));
        Media.apks.add(write(new File(root, "Download/new.apk"), 16000));
        // Registers Media under "media", so the scan's MediaStore query reaches it.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 50 ms sleep plus 100 ms of looper time, about 15 s of real time;
        // the final assert fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment page(CleanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String text(CleanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    ActivityController<CleanActivity> controller;

    CleanActivity scan() throws InterruptedException {
        // Stops short of resume so the first page can be checked; the listed result only appears
        // after resume.
        controller = Robolectric.buildActivity(CleanActivity.class).create().start();
        CleanActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof EmptyFragment);
        controller.resume().visible();
        waitFor(() -> page(activity) instanceof JunkCleanFragment);
        return activity;
    }

    @Test
    public void scanFindsCacheFilesLeftoversAndApks() throws Exception {
        CleanActivity activity = scan();
        RecyclerView types = activity.findViewById(R.id.rv_junk_types);
        assertEquals(4, types.getAdapter().getItemCount());
        // Totals in row order: 2000 B is 1.95KB, then 1000B, 4000 B is 3.91KB, and 8000 + 16000 =
        // 24000 B is 23.44KB, all in 1024-based units.
        String[] sizes = {"1.95KB", "1000B", "3.91KB", "23.44KB"};
        for (int i = 0; i < 4; i++) {
            View row = types.getLayoutManager().findViewByPosition(i);
            assertEquals(sizes[i], ((TextView) row.findViewById(R.id.totalSizeText)).getText().toString());
        }
        assertEquals("com.removed.game", activity.getViewModel().junkTypes.get(2).getJunkFiles().get(0).getName());
        // Everything starts selected: 31000 B / 1024 = 30.27KB.
        assertEquals(activity.getString(R.string.fm_clean_up, "30.27KB"), text(activity, R.id.tv_clean_size));
    }

    @Test
    public void reviewSelectsTypesAndFiles() throws Exception {
        CleanActivity activity = scan();
        RecyclerView types = activity.findViewById(R.id.rv_junk_types);
        View apks = types.getLayoutManager().findViewByPosition(3);
        // Tapping the APK row expands it to show its files.
        apks.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView files = types.getLayoutManager().findViewByPosition(3).findViewById(R.id.childList);
        assertEquals(View.VISIBLE, files.getVisibility());
        // Unselecting the first listed APK, 8000 B, leaves 23000 B, which is 22.46KB.
        files.getLayoutManager().findViewByPosition(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.fm_clean_up, "22.46KB"), text(activity, R.id.tv_clean_size));
        for (int i = 0; i < 4; i++) {
            View row = types.getLayoutManager().findViewByPosition(i);
            // Each type's checkbox toggles the whole type, so fully selected types become
            // unselected.
            row.findViewById(R.id.checkbox).performClick();
            ShadowLooper.idleMainLooper();
        }
        // the apks type was partly selected, so its first tap selected all of it: tap it again
        types.getLayoutManager().findViewByPosition(3).findViewById(R.id.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        // With nothing selected the total reads 0B and the clean button is disabled.
        assertEquals(activity.getString(R.string.fm_clean_up, "0B"), text(activity, R.id.tv_clean_size));
        assertFalse(activity.findViewById(R.id.btn_clean).isEnabled());
    }

    @Test
    public void cleanDeletesTheSelectedFilesAndShowsTheResult() throws Exception {
        CleanActivity activity = scan();
        RecyclerView types = activity.findViewById(R.id.rv_junk_types);
        // Unchecks the leftover type, leaving 2000 + 1000 + 24000 = 27000 B selected, which is
        // 26.37KB.
        types.getLayoutManager().findViewByPosition(2).findViewById(R.id.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_clean).performClick();
        // HomeFragment is shown while cleaning runs, before the result page.
        waitFor(() -> page(activity) instanceof HomeFragment);
        waitFor(() -> page(activity) instanceof CleanResultFragment);
        // Both own-package files and old.apk are deleted, while the unchecked leftover stays.
        assertFalse(cache.exists() || appFile.exists() || apk.exists());
        assertTrue(leftover.exists());
        assertEquals(activity.getString(R.string.fm_junk_cleaned, "26.37KB"), text(activity, R.id.tv_junk_cleaned));
        activity.findViewById(R.id.btn_manage).performClick();
        // The result page's manage button opens FilesActivity.
        assertEquals(FilesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completionPageEndingWhileTheScreenIsPausedStillGoesOnToTheResult() throws Exception {
        CleanActivity activity = scan();
        activity.findViewById(R.id.btn_clean).performClick();
        waitFor(() -> page(activity) instanceof HomeFragment);
        // a dialog comes over the screen while it cleans, and stays there
        controller.pause();
        waitFor(() -> page(activity) instanceof CleanResultFragment);
    }

    @Test
    public void nothingFoundGoesStraightToCleaning() throws Exception {
        // With no APKs and the three files removed, the scan finds nothing and the activity skips
        // the list, going to cleaning and a 0B result.
        Media.apks.clear();
        for (File f : new File[] {cache, appFile, leftover}) {
            f.delete();
        }
        // setup() goes from create to visible in one call, unlike scan().
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        waitFor(() -> page(activity) instanceof HomeFragment);
        waitFor(() -> page(activity) instanceof CleanResultFragment);
        assertEquals(activity.getString(R.string.fm_junk_cleaned, "0B"), text(activity, R.id.tv_junk_cleaned));
    }
}
