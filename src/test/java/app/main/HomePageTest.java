/*
 * Builds MainActivity under Robolectric over a test shared storage and checks what its
 * MainFragment home page shows and starts. setUp registers a primary emulated volume, grants
 * all-files access through AppOpsManager, fixes the data partition's block counts and installs
 * FakeMediaProvider under the "media" authority. It then writes eight 2 KB files, whose paths and
 * minute-rounded times also go into the provider's files table. home() builds the activity,
 * optionally waits for the native ad preload, brings the activity to visible and finds the
 * MainFragment. The tests then click cards, rows, tiles and dialogs and read the started intents
 * from the shadow application.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.DeviceUtils;

import app.ads.AdManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.activity.MainActivity;
import com.galtavel.filemanager.cleaner.entity.RecentApkFolder;
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity;
import com.galtavel.filemanager.cleaner.entity.RecentImageFolder;
import com.galtavel.filemanager.cleaner.entity.RecentOtherFolder;
import com.galtavel.filemanager.cleaner.entity.RecentVideoFolder;
import app.recent.ui.RecentImageFolderHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The home page as the user reaches it: MainActivity's first page, over files made in the test storage. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Milliseconds in one day, used to age the test files.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The MediaStore for the test: the files table the home page queries, in SQLite. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) makes an in-memory database, so each provider built in setUp
         * starts with an empty table.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only _id, _data and date_modified exist; SQLite rejects any query that names another
            // column.
            db.execSQL("create table files (_id integer primary key, _data text, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored and group-by and having are null, so every uri reads this one
            // table.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert("files", null, values);
            // Observers of the uri are notified after each insert; the test that adds Music/f.mp3
            // while the page is open expects a new card after idling.
            getContext().getContentResolver().notifyChange(uri, null);
            // Returns the row uri built from the new row id, as ContentResolver.insert callers
            // expect.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update touch no rows, so a file removed or renamed on disk keeps its old
            // row here.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private Application app;
    private File root;
    /**
     * Current time rounded down to a whole minute; every file's age is measured back from it.
     */
    private long now;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        // Registers the external storage root as a mounted, primary, emulated volume of this user,
        // so StorageManager lists it.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0", root,
                "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        ShadowEnvironment.addExternalDir("emulated0");
        // Ties this uid to the app's package, the same pair the app-op mode is set for below.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        setAllFilesAccess(true);
        // Arguments are blocks, free and available: 1000 blocks with 250 free leaves 750 used, the
        // 75% the device panel test expects.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        // Creates the provider under the "media" authority that MediaStore uris use.
        Robolectric.buildContentProvider(FakeMediaProvider.class).create("media");
        // Integer division by 60000 drops seconds and milliseconds, so the value divides exactly
        // into the seconds stored in date_modified.
        now = System.currentTimeMillis() / 60000 * 60000;
        // Two images in one folder, a video, an apk and a text file, one to four days old, make
        // the four expected cards. The 20-day-old image, the dot-folder image and the Android/data
        // file are left out of them.
        addFile("DCIM/Camera/a.jpg", now - DAY);
        addFile("DCIM/Camera/b.png", now - DAY);
        addFile("Movies/c.mp4", now - 2 * DAY);
        addFile("Download/d.apk", now - 3 * DAY);
        addFile("Documents/e.txt", now - 4 * DAY);
        addFile("DCIM/Camera/old.jpg", now - 20 * DAY);
        addFile("DCIM/.thumbnails/hidden.jpg", now - DAY);
        addFile("Android/data/some.app/files/private.txt", now - DAY);
    }

    private File addFile(String path, long modified) throws Exception {
        File file = new File(root, path);
        // mkdirs makes nested folders; its result is ignored because a folder that already exists
        // is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes, so every file has a non-zero size.
            out.write(new byte[2048]);
        }
        // The time on disk and the provider's date_modified (in seconds) come from the same value,
        // so the two agree.
        file.setLastModified(modified);
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("date_modified", modified / 1000);
        // Going through the content resolver reaches FakeMediaProvider and triggers its change
        // notification.
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        return file;
    }

    private void setAllFilesAccess(boolean allowed) {
        // allowed maps to MODE_ALLOWED and anything else to MODE_IGNORED, for this uid and
        // package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    private MainActivity activity;
    /**
     * Kept so a test can take the activity on through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the app's main screen and returns its home page. */
    private MainFragment home() throws Exception {
        return home(false);
    }

    /** The same, with the home page's native ad loaded first (the splash screen loads it on the way in). */
    private MainFragment home(boolean adLoaded) throws Exception {
        // Only create() runs here, so the ad preload can start on the created activity before the
        // rest of the lifecycle.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        // preloadAd returns a coroutine Job; without an ad request there is no job and the wait
        // loop is skipped.
        kotlinx.coroutines.Job load = adLoaded ? AdManager.preloadAd(activity, 4) : null;
        // Polls up to 100 times with 20 ms sleeps, about 2 s, idling the main looper so the load's
        // posted work runs. If the job never completes, the test carries on and the ad assertion
        // fails instead.
        for (int i = 0; load != null && i < 100 && !load.isCompleted(); i++) {
            Thread.sleep(20);
            idle();
        }
        controller.start().postCreate(null).resume().visible();
        idle();
        // Drops activities started during startup, so nextStarted() returns only what the test's
        // own click started.
        shadowOf(app).clearNextStartedActivities();
        // If no fragment is a MainFragment, the AssertionError below ends the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        throw new AssertionError("no home page");
    }

    private static void idle() {
        // Runs everything queued on the main looper now, including posted layout, click results
        // and loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View recentCard(MainFragment home, int index) {
        RecyclerView list = home.requireView().findViewById(R.id.rv_recent);
        // Gives null when no card at that position is laid out.
        return list.getLayoutManager().findViewByPosition(index);
    }

    private View fileRow(View card, int index) {
        RecyclerView files = card.findViewById(R.id.rv_images);
        return files.getLayoutManager().findViewByPosition(index);
    }

    /**
     * Idles first so a click's posted start has happened; gives null if nothing was started.
     */
    private Intent nextStarted() {
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void storageAccessGoesThroughTheDialogThenLoadsRecents() throws Exception {
        // With access refused before startup, the page loads no recents and shows the dialog
        // tagged PermissionDialog.
        setAllFilesAccess(false);
        MainFragment home = home();
        assertTrue(home.getRecents().isEmpty());
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("PermissionDialog");
        dialog.requireView().findViewById(R.id.btn_allow).performClick();
        idle();
        // The allow button starts the all-files-access settings screen for a result, aimed at this
        // package.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        setAllFilesAccess(true);
        // Access is granted before the result comes back, as when the user turns it on in
        // settings, so RESULT_OK leads to the four folders loading.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        idle();
        assertEquals(4, home.getRecents().size());
    }

    @Test
    public void recentCardsListTheRecentFilesByFolderAndKind() throws Exception {
        MainFragment home = home();
        List<RecentFolderEntity> recents = home.getRecents();
        // Cards run newest first: Camera (1 day), Movies (2), the apk folder (3), Documents (4),
        // each typed by the kind of file it holds.
        assertEquals(4, recents.size());
        assertTrue(recents.get(0) instanceof RecentImageFolder);
        assertEquals(new File(root, "DCIM/Camera").getPath(), recents.get(0).getFolderPath());
        assertEquals(2, recents.get(0).getList().size());
        assertTrue(recents.get(1) instanceof RecentVideoFolder);
        assertTrue(recents.get(2) instanceof RecentApkFolder);
        assertTrue(recents.get(3) instanceof RecentOtherFolder);
        View card = recentCard(home, 0);
        assertEquals("Camera", ((TextView) card.findViewById(R.id.tv_folder_name)).getText().toString());
        assertEquals("2 items", ((TextView) card.findViewById(R.id.tv_count)).getText().toString());
        // A file modified now, in a new folder, makes a fifth card at the top, and an mp3 falls in
        // the other kind.
        addFile("Music/f.mp3", now);
        idle();
        assertEquals(5, home.getRecents().size());
        assertTrue(home.getRecents().get(0) instanceof RecentOtherFolder);
        // the cards' cached adapters, which reach this screen's views, go when it closes
        controller.pause().stop().destroy();
        assertTrue(RecentImageFolderHolder.Companion.getAdapterCache().isEmpty());
    }

    @Test
    public void tappingAnImageOpensThePreviewAndACardHeaderItsFolder() throws Exception {
        MainFragment home = home();
        // Taps the second image, b.png; the preview screen reads the position 1 from a static
        // field.
        fileRow(recentCard(home, 0), 1).performClick();
        Intent preview = nextStarted();
        assertEquals("com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity", preview.getComponent().getClassName());
        assertEquals(1, com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity.startPosition);
        // The folder header opens FilesActivity with the folder path in the root_path extra.
        recentCard(home, 0).findViewById(R.id.ll_folder).performClick();
        Intent folder = nextStarted();
        assertEquals("com.galtavel.filemanager.cleaner.activity.FilesActivity", folder.getComponent().getClassName());
        assertEquals(new File(root, "DCIM/Camera").getPath(), folder.getStringExtra("root_path"));
    }

    @Test
    public void moreThanFourImagesOpenTheFolderFromTheCountCellAndOtherKindsOpenByAViewIntent() throws Exception {
        // Six images in Camera: the fourth cell is the count cell, showing "+2" for the images
        // past four.
        for (String name : new String[] {"c.jpg", "d.jpg", "e.jpg", "f.jpg"}) addFile("DCIM/Camera/" + name, now - DAY);
        MainFragment home = home();
        View countCell = fileRow(recentCard(home, 0), 3);
        assertEquals("+2", text(countCell, R.id.tv_more));
        countCell.performClick();
        assertEquals(new File(root, "DCIM/Camera").getPath(), nextStarted().getStringExtra("root_path"));
        // Expected MIME types for the first file of the video, apk and other cards, in card order.
        String[] types = {"video/*", "application/vnd.android.package-archive", "*/*"};
        for (int card = 1; card <= 3; card++) {
            fileRow(recentCard(home, card), 0).performClick();
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(types[card - 1], view.getType());
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View dialogView(MainFragment home, String tag) {
        idle();
        Fragment dialog = home.getChildFragmentManager().findFragmentByTag(tag);
        // A dialog may sit in the page's own fragment manager or its parent's; if neither has it,
        // requireView on null throws.
        if (dialog == null) dialog = home.getParentFragmentManager().findFragmentByTag(tag);
        return dialog.requireView();
    }

    @Test
    public void selectedFilesAreCountedSharedRenamedAndDeleted() throws Exception {
        MainFragment home = home();
        View page = home.requireView();
        // Selects the first file of the Camera card and of the Movies card, and the page title
        // shows the count.
        fileRow(recentCard(home, 0), 0).findViewById(R.id.ct_select).performClick();
        fileRow(recentCard(home, 1), 0).findViewById(R.id.ct_select).performClick();
        assertEquals("2 selected", text(page, R.id.tv_system_environment));
        page.findViewById(R.id.shareItem).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // iv_next selects all five listed files; the second tap is expected to clear them, so the
        // rename acts on b.png alone.
        page.findViewById(R.id.iv_next).performClick();
        assertEquals("5 selected", text(page, R.id.tv_system_environment));
        page.findViewById(R.id.iv_next).performClick();
        fileRow(recentCard(home, 0), 1).findViewById(R.id.ct_select).performClick();
        page.findViewById(R.id.renameItem).performClick();
        View rename = dialogView(home, "RenameDialog");
        ((TextView) rename.findViewById(R.id.tv_rename)).setText("renamed.png");
        rename.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(new File(root, "DCIM/Camera/renamed.png").exists());
        assertFalse(new File(root, "DCIM/Camera/b.png").exists());
        // Selects the first file of the Camera and Movies cards again, a.jpg and c.mp4, for
        // deletion.
        fileRow(recentCard(home, 0), 0).findViewById(R.id.ct_select).performClick();
        fileRow(recentCard(home, 1), 0).findViewById(R.id.ct_select).performClick();
        page.findViewById(R.id.deleteItem).performClick();
        dialogView(home, "DeleteDialog").findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(new File(root, "DCIM/Camera/a.jpg").exists());
        assertFalse(new File(root, "Movies/c.mp4").exists());
        // After the delete, both the page's list and its adapter report two cards.
        assertEquals(2, home.getRecents().size());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_recent)).getAdapter().getItemCount());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        MainFragment home = home();
        RecyclerView tiles = home.requireView().findViewById(R.id.rv_type);
        // Expected screens for the seven tiles in order; ".activity." is cut from the short class
        // name to compare the plain names.
        String[] screens = {"ClassifyActivity", "ClassifyActivity", "ClassifyActivity", "ClassifyFilesActivity",
                "ClassifyFilesActivity", "FilesActivity", "UserAppActivity"};
        for (int i = 0; i < screens.length; i++) {
            tiles.getLayoutManager().findViewByPosition(i).performClick();
            Intent started = nextStarted();
            assertEquals(screens[i], started.getComponent().getShortClassName().replace(".activity.", ""));
        }
    }

    @Test
    public void devicePanelShowsModelVersionAndStorageUsedOfTotal() throws Exception {
        MainFragment home = home();
        View page = home.requireView();
        assertEquals(Build.BRAND + " " + Build.MODEL, ((TextView) page.findViewById(R.id.tv_machine_name)).getText().toString());
        assertEquals("Android " + Build.VERSION.RELEASE, ((TextView) page.findViewById(R.id.tv_android_version)).getText().toString());
        // From the StatFs in setUp, 750 of 1000 blocks used is 75%. At 4096 bytes a block that is
        // 3072000 of 4096000 bytes, formatted as formatFileSize does.
        assertEquals("75%", text(page, R.id.tv_use_percent));
        assertEquals(DeviceUtils.formatFileSize(3072000L) + " / " + DeviceUtils.formatFileSize(4096000L),
                text(page, R.id.tv_sys_storage));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_progress)).getAdapter().getItemCount());
        page.findViewById(R.id.ll_more_state_info).performClick();
        assertEquals("com.galtavel.filemanager.cleaner.activity.DeviceStatusActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void cleanButtonOpensTheCleanerAndTheHomeShowsItsNativeAd() throws Exception {
        // With the native ad preloaded before the page resumes, the page's ad container gets a
        // child.
        MainFragment home = home(true);
        assertTrue(((ViewGroup) home.requireView().findViewById(R.id.ad_container)).getChildCount() > 0);
        home.requireView().findViewById(R.id.btn_clean).performClick();
        assertEquals("com.galtavel.filemanager.cleaner.activity.CleanActivity", nextStarted().getComponent().getClassName());
    }
}
