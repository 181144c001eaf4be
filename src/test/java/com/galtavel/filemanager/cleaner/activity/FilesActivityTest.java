/*
 * Tests the file browser over a small folder tree written fresh under external storage before each
 * test. The browser is shown through FilesActivity opened on that folder, and in one test through
 * the home screen's files tab. Helpers find rows by their name text after forcing a layout, tap
 * and then run the main looper, read the header title, and reach the rename and delete dialogs on
 * the browser fragment. The tests cover moving through folders, opening files by type, and
 * select-mode share, rename and delete.
 */
package com.galtavel.filemanager.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.main.FileBrowserFragment;

import com.galtavel.filemanager.cleaner.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The file browser as FilesActivity shows it, over a folder tree made for the test (jobs 16-18). */
@RunWith(RobolectricTestRunner.class)
public class FilesActivityTest {
    private File root;
    private FilesActivity activity;

    @Before
    public void makeTree() throws Exception {
        root = new File(Environment.getExternalStorageDirectory(), "Try");
        new File(root, "Docs/inner").mkdirs();
        new File(root, "Empty").mkdirs();
        // Each file holds its own name as bytes, so none is empty. The top folder ends with seven
        // entries: Docs, Empty and five files.
        for (String name : new String[] {"Docs/inner/deep.txt", "a.jpg", "b.png", "app.apk", "clip.mp4", "note.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(root, name))) {
                out.write(name.getBytes());
            }
        }
        // As the home page's card header opens it: FilesActivity on the folder's path.
        Intent intent = new Intent().putExtra("root_path", root.getAbsolutePath());
        activity = Robolectric.buildActivity(FilesActivity.class, intent).setup().get();
    }

    /**
     * Set only by the home-page test, so the helpers look in MainActivity instead of activity.
     */
    private android.app.Activity screen;

    private RecyclerView list(int id) {
        return (screen != null ? screen : activity).findViewById(id);
    }

    /** The row of the listing whose name text reads name, or null. */
    private View row(String name) {
        RecyclerView rv = list(R.id.rv);
        // The list is measured and laid out at a fixed phone size so its children exist. Only
        // laid-out children are searched, so a name off screen reads as null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.subtitle)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private void tap(View view) {
        view.performClick();
        // Idling runs the work the click posted, such as a folder reload or a dialog.
        ShadowLooper.idleMainLooper();
    }

    private String title() {
        // Looked up from the list's root view so it works for either screen.
        return ((TextView) list(R.id.rv).getRootView().findViewById(R.id.tv_title)).getText().toString();
    }

    private View dialogButton(String tag, int id) {
        Fragment browser = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The dialogs live on the browser fragment's child fragment manager under these tags, not
        // the activity's.
        DialogFragment dialog = (DialogFragment) browser.getChildFragmentManager().findFragmentByTag(tag);
        return dialog.requireView().findViewById(id);
    }

    @Test
    public void listsFolderGoesInAndBackByBreadcrumbAndBack() {
        assertEquals("Try", title());
        // Seven entries: Docs, Empty and the five files.
        assertEquals(7, list(R.id.rv).getAdapter().getItemCount());
        tap(row("Docs"));
        assertTrue(row("inner") != null && row("note.txt") == null);
        // The breadcrumb holds Try then Docs; tapping its first entry goes back to Try.
        assertEquals(2, list(R.id.path).getAdapter().getItemCount());
        tap(list(R.id.path).getChildAt(0));
        assertTrue(row("note.txt") != null);
        tap(row("Docs"));
        // Back climbs one folder before it closes anything.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(row("note.txt") != null);
        tap(row("Empty"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_root).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first back returns from Empty to Try; the second, at the starting folder, finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserViewMadeAgainKeepsItsFolderStack() {
        tap(row("Docs"));
        Fragment browser = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and attaching destroys and remakes the fragment's view, so the two-folder
        // stack must be kept outside the view.
        activity.getSupportFragmentManager().beginTransaction().detach(browser).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(browser).commitNow();
        assertEquals(2, list(R.id.path).getAdapter().getItemCount());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(row("note.txt") != null);
    }

    @Test
    public void opensEachFileByItsType() {
        tap(row("b.png"));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the folder's images through static fields, with startPosition at the
        // tapped one.
        assertEquals("b.png", ImagePreviewActivity.images.get(ImagePreviewActivity.startPosition).getName());
        tap(row("app.apk"));
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
        tap(row("clip.mp4"));
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
        tap(row("note.txt"));
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("*/*", other.getType());
    }

    @Test
    public void selectsSharesRenamesAndDeletes() {
        tap(row("note.txt").findViewById(R.id.ct_select));
        tap(row("clip.mp4").findViewById(R.id.ct_select));
        assertEquals("2 selected", title());
        tap(activity.findViewById(R.id.shareItem));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Unchecking clip.mp4 leaves only note.txt for rename.
        tap(row("clip.mp4").findViewById(R.id.ct_select));
        tap(activity.findViewById(R.id.renameItem));
        ((EditText) dialogButton("RenameDialog", R.id.tv_rename)).setText("renamed.txt");
        tap(dialogButton("RenameDialog", R.id.btn_ok));
        assertTrue(new File(root, "renamed.txt").exists() && !new File(root, "note.txt").exists());
        assertTrue(row("renamed.txt") != null);
        // The new path is passed to the media scanner. Renaming also ends select mode, so the
        // title is the folder's name again.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(root, "renamed.txt").getAbsolutePath()));
        assertEquals("Try", title());

        // Deleting a folder removes it with its nested contents, and the folder's path is scanned.
        tap(row("Docs").findViewById(R.id.ct_select));
        tap(activity.findViewById(R.id.deleteItem));
        tap(dialogButton("DeleteDialog", R.id.btn_ok));
        assertFalse(new File(root, "Docs").exists());
        assertNull(row("Docs"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(root, "Docs").getAbsolutePath()));
    }

    @Test
    public void renameOntoAnExistingNameKeepsBothAndCancelledDeleteKeepsFiles() {
        tap(row("a.jpg").findViewById(R.id.ct_select));
        tap(activity.findViewById(R.id.renameItem));
        ((EditText) dialogButton("RenameDialog", R.id.tv_rename)).setText("Docs");
        tap(dialogButton("RenameDialog", R.id.btn_ok));
        assertTrue(new File(root, "a.jpg").isFile() && new File(root, "Docs/inner/deep.txt").isFile());
        assertEquals(7, list(R.id.rv).getAdapter().getItemCount());

        tap(row("Empty").findViewById(R.id.ct_select));
        tap(activity.findViewById(R.id.deleteItem));
        // Cancelling the delete keeps the folder and the selection.
        tap(dialogButton("DeleteDialog", R.id.btn_cancel));
        assertTrue(new File(root, "Empty").isDirectory());
        assertEquals("1 selected", title());
    }

    @Test
    public void filesPageListsTheStorageRootAndLeavesBackOnTheHomePageToIt() {
        // All-files access already granted, as after the home page's permission dialog.
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        // Granting all-files access lets the home page open without its permission dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = main;
        BottomNavigationView navigation = main.findViewById(R.id.main_navigation);
        navigation.setSelectedItemId(R.id.menu_files);
        // Idles 100 ms so the files page can load the storage root.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View rv = list(R.id.rv);
        // The title sits two parents above the list, in the page's header.
        assertEquals(main.getString(R.string.fm_internal_storage), ((TextView) ((View) rv.getParent().getParent()).findViewById(R.id.tv_title)).getText().toString());
        // Try lies directly under the storage root, so it shows in the root listing.
        tap(row("Try"));
        assertTrue(row("Docs") != null);
        navigation.setSelectedItemId(R.id.menu_home);
        ShadowLooper.idleMainLooper();
        // Back from the home tab closes the app even though the files page is one folder deep.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
        // The browser page kept its folder: the press was not taken by it.
        assertEquals(2, ((FileBrowserFragment) main.getSupportFragmentManager().getFragments().get(1)).pathList.size());
    }
}
