/*
 * Builds UserAppActivity against packages installed in Robolectric's shadow PackageManager, then
 * checks its list and its app-bar actions. install writes a 3000-byte file with a fixed
 * modification time as each package's sourceDir, so the size and date text in the list are
 * predictable. waitUntil alternates real sleeps with looper idles, giving any background loading
 * time to post its result. The first test checks that system apps are left out and that a
 * package-removed broadcast reloads the list. The second selects rows and checks the details,
 * backup, share and uninstall actions and the count in the title bar.
 */
package com.galtavel.filemanager.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import util.FileSizeFormatter;

/** Jobs 27 and 28: the installed user apps, selecting them and the app bar's actions. */
@RunWith(RobolectricTestRunner.class)
public class UserAppActivityTest {
    /**
     * Holds the fake APK files; JUnit deletes the folder after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsUserAppsWithSizeAndDateAndReloadsWhenOneIsRemoved() throws Exception {
        install("com.example.alpha", "Alpha", 0);
        install("com.example.beta", "Beta", 0);
        // FLAG_SYSTEM marks this package as a system app, which the list must leave out, hence the
        // wait for 2 rows rather than 3.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        UserAppActivity activity = Robolectric.buildActivity(UserAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);

        String labels = text(list.getChildAt(0), R.id.subtitle) + text(list.getChildAt(1), R.id.subtitle);
        // Either order is accepted, so the test does not depend on how the list sorts.
        assertTrue(labels.equals("AlphaBeta") || labels.equals("BetaAlpha"));
        // Worked example: 3000 bytes formatted, then the date install set, 2 January 2024, which
        // gives "02/01/2024" only in day/month order. Both rows share the same size and date, so
        // checking row 0 is enough.
        assertEquals(FileSizeFormatter.format(3000L) + ", 02/01/2024", text(list.getChildAt(0), R.id.item_title));

        // Removes the package from the shadow manager first, so the reload that follows sees only
        // Alpha.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.beta");
        // The activity learns of the removal through this broadcast, which carries a package: URI
        // as a real removal would.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Alpha", text(list.getChildAt(0), R.id.subtitle));
    }

    @Test
    public void selectedAppsGetDetailsShareAndUninstall() throws Exception {
        install("com.example.alpha", "Alpha", 0);
        install("com.example.beta", "Beta", 0);
        UserAppActivity activity = Robolectric.buildActivity(UserAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        shadowOf(activity).clearNextStartedActivities(); // the splash shown on coming to the foreground

        // Selecting one row is expected to show the operate bar and "1 selected" in the title bar.
        list.getChildAt(0).findViewById(R.id.ct_select).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.operate_bar).getVisibility());
        assertEquals("1 selected", text(activity.findViewById(R.id.title_bar), R.id.tv_title));
        activity.findViewById(R.id.infoItem).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // Assumes that appList index 0 backs the row at position 0.
        assertEquals("package:" + activity.appList.get(0).getPackageName(), details.getDataString());

        activity.findViewById(R.id.btn_select_all).performClick();
        assertEquals("2 selected", text(activity.findViewById(R.id.title_bar), R.id.tv_title));
        // With two apps selected, the details action is disabled, since it opens the settings of
        // only one package.
        assertFalse(activity.findViewById(R.id.infoItem).isEnabled());
        activity.findViewById(R.id.backupItem).performClick();
        // With both apps selected, backup starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.shareItem).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Expects one stream per selected app.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        activity.findViewById(R.id.uninstallItem).performClick();
        // Uninstall first asks for confirmation, so nothing starts until the dialog's positive
        // button is clicked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted, which starts the delete intents.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i >= 0; i--) { // the last started comes first
            // Expects one ACTION_DELETE per selected app, for appList 1 and then 0, which means
            // they were started in list order.
            Intent delete = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, delete.getAction());
            assertEquals("package:" + activity.appList.get(i).getPackageName(), delete.getDataString());
        }
        // Confirming the uninstall also leaves select mode, so the operate bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.operate_bar).getVisibility());
    }

    /**
     * Shadow-installs a package whose sourceDir is a real file, so the size and date the list
     * shows come from that file.
     */
    private void install(String packageName, String label, int flags) throws Exception {
        File apk = folder.newFile(packageName + ".apk");
        // setLength makes the file exactly 3000 bytes long without writing any content.
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) { file.setLength(3000); }
        // GregorianCalendar counts months from 0, so (2024, 0, 2, 12, 0) is noon on 2 January 2024
        // in the default time zone.
        apk.setLastModified(new java.util.GregorianCalendar(2024, 0, 2, 12, 0).getTimeInMillis());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns nonLocalizedLabel when it is set, which gives the row its subtitle.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        // Installs into the application's package manager, which is the same shadow that the
        // activity queries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing under parent or does not name a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart (about 3 s), idling the main looper each time so
        // results posted from other threads run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the polling window.
        assertTrue(done.getAsBoolean());
    }
}
