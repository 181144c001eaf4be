/*
 * Drives the image and document category screens end to end against a fake media store. setUp
 * fills an in-memory SQLite table and writes real files under external storage, and the Media
 * provider answers the app's media queries from that table. Each test opens a screen either from
 * the home page or straight from an intent made by classify. It then uses idle, row and next to
 * let loads run, read bound rows and follow started activities. Rows whose file is hidden, under
 * Android/data or missing never appear in the expected counts.
 */
package com.galtavel.filemanager.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FolderType;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/** Classify screens on media made for the try: images in two folders, a video, a song, an APK, a PDF and a text. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    /**
     * Static so the provider, which Robolectric constructs itself, reaches the database that setUp
     * makes fresh for each test.
     */
    static SQLiteDatabase db;

    /** The media store: one table; each collection's uri picks its kind, the files uri all rows. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Media store uris read like external/images/media or external/file, so the second
            // segment names the collection: images, video, audio or file. These match the kind
            // values that add writes.
            String kind = uri.getPathSegments().get(1);
            // The files collection sees every row, and any other collection is narrowed to its
            // kind. The caller's selection is wrapped in parentheses so an OR inside it cannot
            // escape the AND. Example: images with mime_type = ? becomes kind = 'images' AND
            // (mime_type = ?).
            String where = kind.equals("file") ? selection : "kind = '" + kind + "'" + (selection == null ? "" : " AND (" + selection + ")");
            // Only queries are served: insert, delete and update leave the table untouched. A
            // rename or delete in the app therefore changes files on disk but never these rows.
            return db.query("files", projection, where, args, null, null, sort);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    File root;

    @Before
    public void setUp() throws Exception {
        // A null path gives an in-memory database, so each test starts from an empty table.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table files(_data text, mime_type text, date_modified integer, kind text)");
        // Registering under the media authority routes the app's MediaStore queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        root = Environment.getExternalStorageDirectory();
        // The external storage directory is offered as the primary mounted volume, for code that
        // looks up storage volumes.
        shadowOf(FmApp.app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", root, "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // Times are in milliseconds. b.jpg and c.png sit two days back, with c.png one minute
        // earlier, so the images page shows two date headers over three images.
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        add("DCIM/a.jpg", "image/jpeg", "images", now);
        add("DCIM/b.jpg", "image/jpeg", "images", now - 2 * day);
        add("Pictures/c.png", "image/png", "images", now - 2 * day - 60000);
        add("Movies/v.mp4", "video/mp4", "video", now);
        add("Music/s.mp3", "audio/mpeg", "audio", now);
        add("Download/x.apk", "application/vnd.android.package-archive", "file", now);
        add("Documents/d.pdf", "application/pdf", "file", now);
        add("Documents/n.txt", "text/plain", "file", now - day);
        // left out of every list: a hidden folder, an app's private folder, a row whose file is gone
        add("DCIM/.thumbnails/t.jpg", "image/jpeg", "images", now);
        add("Android/data/some.app/p.jpg", "image/jpeg", "images", now);
        // This row points at a file never written, and its date is 0.
        db.execSQL("insert into files values(?, 'image/jpeg', 0, 'images')", new Object[]{root + "/DCIM/gone.jpg"});
    }

    /**
     * Writes a three-byte file at path under root and sets its modified time. It then records a
     * row whose date_modified is in seconds, the unit MediaStore uses.
     */
    void add(String path, String mime, String kind, long time) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        file.setLastModified(time);
        db.execSQL("insert into files values(?, ?, ?, ?)", new Object[]{file.getAbsolutePath(), mime, time / 1000, kind});
    }

    static void idle() {
        // Runs main-looper work due within the next second, so posted and slightly delayed tasks
        // such as list loads finish before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Idles first so the adapter has bound; the holder lookup gives null for a position not laid
     * out, which fails here.
     */
    static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent classify(Class<?> screen, String name, String type) {
        // The folder type goes in the folderType extra. Its name becomes the header title and its
        // type picks which files are listed, as the titles and counts below show.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("folderType", new FolderType(0, name, type));
    }

    /**
     * Checks that the next started intent targets screen, then builds that screen from the same
     * intent so its extras arrive.
     */
    static <T extends android.app.Activity> T next(Class<T> screen) {
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    @Test
    public void imagesTileShowsFilesUnderDatesAndAlbumsWithCounts() {
        ShadowEnvironment.addExternalDir("emulated0");
        // All-files access is granted so the home page opens without asking for it.
        shadowOf(FmApp.app.getPackageManager()).setPackagesForUid(Process.myUid(), FmApp.app.getPackageName());
        shadowOf(FmApp.app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), FmApp.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Anything the home page started during setup is dropped, so next sees only the tile's
        // launch.
        shadowOf(FmApp.app).clearNextStartedActivities();
        // The first tile of the type grid opens the images screen.
        row(find(main, R.id.rv_type), 0).performClick();
        ClassifyActivity activity = next(ClassifyActivity.class);
        idle();
        RecyclerView files = list(activity.fragments.get(0).requireView());
        // Five rows: two date headers and the three images a.jpg, b.jpg and c.png, with the
        // hidden, private and missing rows left out.
        assertEquals(5, files.getAdapter().getItemCount());
        // Row 0 is a date header of two, two and four digits; row 1 is the newest image; row 3 is
        // the first image under the second header.
        assertTrue(text(row(files, 0), R.id.tv_date).matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals("a.jpg", text(row(files, 1), R.id.subtitle));
        assertEquals("b.jpg", text(row(files, 3), R.id.subtitle));
        // The second tab holds albums, one per folder.
        ClassifyTest.<com.google.android.material.tabs.TabLayout>find(activity, R.id.tab_layout).getTabAt(1).select();
        idle();
        RecyclerView albums = list(activity.fragments.get(1).requireView());
        assertEquals("DCIM", text(row(albums, 0), R.id.subtitle));
        // DCIM counts a.jpg and b.jpg only; its .thumbnails file and missing row do not count.
        assertEquals("2 photos", text(row(albums, 0), R.id.item_title));
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Pictures", text(row(albums, 1), R.id.subtitle));
    }

    @Test
    public void headerSelectAllTogglesAndBackLeavesSelectModeFirst() {
        // Opening by intent skips the home page; type image gives the three images.
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class, classify(ClassifyActivity.class, "Image", "image")).setup().get();
        idle();
        TextView title = find(activity, R.id.tv_title);
        // Select all enters select mode with every image chosen and shows the layer over the tabs.
        find(activity, R.id.btn_select_all).performClick();
        assertEquals("3 selected", title.getText().toString());
        assertEquals(View.VISIBLE, find(activity, R.id.tab_layout_disable).getVisibility());
        // A second press clears the selection but stays in select mode.
        find(activity, R.id.btn_select_all).performClick();
        assertEquals("0 selected", title.getText().toString());
        // The first back leaves select mode and restores the title without closing; only the
        // second back finishes.
        activity.onBackPressed();
        assertEquals("Image", title.getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(android.app.Activity activity, int id) {
        // The unchecked cast lets each caller pick the view type at the call site.
        return (T) activity.findViewById(id);
    }

    @Test
    public void documentsListSelectAllShareDeleteAndEmptyType() {
        // Type document lists the PDF and the text file.
        ClassifyFilesActivity activity = Robolectric.buildActivity(ClassifyFilesActivity.class, classify(ClassifyFilesActivity.class, "Documents", "document")).setup().get();
        idle();
        RecyclerView files = find(activity, R.id.recycler_view);
        assertEquals(2, files.getAdapter().getItemCount());
        // d.pdf, the newer of the two, comes first.
        assertEquals("d.pdf", text(row(files, 0), R.id.subtitle));
        find(activity, R.id.btn_select_all).performClick();
        assertEquals("2 selected", ClassifyTest.<TextView>find(activity, R.id.tv_title).getText().toString());
        // Share sends every selected file in one multiple-send intent.
        find(activity, R.id.shareItem).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // In select mode a row tap toggles that row, here dropping n.txt and leaving d.pdf chosen.
        row(files, 1).performClick();
        assertEquals("1 selected", ClassifyTest.<TextView>find(activity, R.id.tv_title).getText().toString());
        // Rename works on the one selected file, d.pdf.
        find(activity, R.id.renameItem).performClick();
        idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rename)).setText("e.pdf");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(new File(root, "Documents/e.pdf").exists());
        // One row remains, n.txt. The store has no row for e.pdf, and d.pdf's row now points at a
        // missing file.
        assertEquals(1, files.getAdapter().getItemCount());
        // Tapping the row's checkbox enters select mode with n.txt chosen.
        row(files, 0).findViewById(R.id.ct_select).performClick();
        find(activity, R.id.deleteItem).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(new File(root, "Documents/n.txt").exists());
        // With its last file deleted, the empty view shows.
        assertEquals(View.VISIBLE, find(activity, R.id.empty_root).getVisibility());

        // Type apk lists only the package file.
        ClassifyFilesActivity apks = Robolectric.buildActivity(ClassifyFilesActivity.class, classify(ClassifyFilesActivity.class, "APK", "apk")).setup().get();
        idle();
        assertEquals(1, ClassifyTest.<RecyclerView>find(apks, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals("x.apk", text(row(find(apks, R.id.recycler_view), 0), R.id.subtitle));
        // Deleting the song leaves its row pointing at a missing file, so the audio list comes up
        // empty.
        new File(root, "Music/s.mp3").delete();
        ClassifyFilesActivity audio = Robolectric.buildActivity(ClassifyFilesActivity.class, classify(ClassifyFilesActivity.class, "Audio", "audio")).setup().get();
        idle();
        assertEquals(View.VISIBLE, find(audio, R.id.empty_root).getVisibility());
    }

    @Test
    public void recreatedScreensKeepOneListAndTheirHeader() {
        org.robolectric.android.controller.ActivityController<ClassifyFilesActivity> controller = Robolectric.buildActivity(ClassifyFilesActivity.class, classify(ClassifyFilesActivity.class, "Documents", "document")).setup();
        idle();
        // After recreation the screen must hold one list fragment, not two, and the header's
        // select-all must reach the new list.
        ClassifyFilesActivity activity = controller.recreate().get();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        find(activity, R.id.btn_select_all).performClick();
        assertEquals("2 selected", ClassifyTest.<TextView>find(activity, R.id.tv_title).getText().toString());

        // The tabbed images screen is checked the same way: select-all after recreation still
        // counts three.
        ClassifyActivity images = Robolectric.buildActivity(ClassifyActivity.class, classify(ClassifyActivity.class, "Image", "image")).setup().recreate().get();
        idle();
        find(images, R.id.btn_select_all).performClick();
        assertEquals("3 selected", ClassifyTest.<TextView>find(images, R.id.tv_title).getText().toString());
    }

    @Test
    public void albumOpensItsFilesAndSelectedAlbumsShareTheirFiles() {
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class, classify(ClassifyActivity.class, "Image", "image")).setup().get();
        ClassifyTest.<com.google.android.material.tabs.TabLayout>find(activity, R.id.tab_layout).getTabAt(1).select();
        idle();
        View page = activity.fragments.get(1).requireView();
        // Tapping DCIM opens its files in the files screen, titled with the folder name.
        row(list(page), 0).performClick();
        ClassifyFilesActivity dcim = next(ClassifyFilesActivity.class);
        idle();
        assertEquals("DCIM", ClassifyTest.<TextView>find(dcim, R.id.tv_title).getText().toString());
        // Four rows: a.jpg and b.jpg under their two date headers.
        assertEquals(4, ClassifyTest.<RecyclerView>find(dcim, R.id.recycler_view).getAdapter().getItemCount());

        // The checkbox selects the album instead of opening it.
        row(list(page), 0).findViewById(R.id.ct_select).performClick();
        assertEquals("1 selected", ClassifyTest.<TextView>find(activity, R.id.tv_title).getText().toString());
        page.findViewById(R.id.shareItem).performClick();
        // Sharing an album sends the files inside it, here DCIM's two photos.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        page.findViewById(R.id.deleteItem).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        // Deleting the album removes the folder itself, hidden subfolder included, leaving only
        // Pictures. Select mode then ends and the title returns.
        assertFalse(new File(root, "DCIM").exists());
        assertEquals(1, list(page).getAdapter().getItemCount());
        assertEquals("Image", ClassifyTest.<TextView>find(activity, R.id.tv_title).getText().toString());
    }

    @Test
    public void tappedImageOpensPreviewThereAndTitleFollowsThePage() {
        // brought back after the process was gone, the preview has no list and closes
        ImagePreviewActivity.images.clear();
        assertTrue(Robolectric.buildActivity(ImagePreviewActivity.class).setup().get().isFinishing());
        ClassifyFilesActivity activity = Robolectric.buildActivity(ClassifyFilesActivity.class, classify(ClassifyFilesActivity.class, "Image", "image")).setup().get();
        idle();
        // Position 3 is b.jpg, under the second date header.
        row(find(activity, R.id.recycler_view), 3).performClick();
        ImagePreviewActivity preview = next(ImagePreviewActivity.class);
        idle();
        TextView title = find(preview, R.id.tv_title);
        // The preview's list holds only images, a.jpg, b.jpg, c.png, so it opens on b.jpg and page
        // 2 is c.png.
        assertEquals("b.jpg", title.getText().toString());
        ClassifyTest.<androidx.viewpager2.widget.ViewPager2>find(preview, R.id.viewpager).setCurrentItem(2);
        idle();
        assertEquals("c.png", title.getText().toString());
        // The preview's back closes only the preview, leaving the list open.
        find(preview, R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
        assertFalse(activity.isFinishing());
    }
}
