/*
 * Drives MainActivity under Robolectric and checks its shell. The bottom bar moves the ViewPager2
 * between the home and file-browser pages, and it hides while a page is in select mode. The
 * drawer's rows start the rate, share, privacy-policy and about intents. Every test goes through
 * startMain, which builds the activity (first recreating it when the recreated flag is set) and
 * then idles the main looper. tapDrawerRow builds on startMain: it opens the drawer and returns
 * the intent that the tapped row started. The policy and about tests feed that intent into a fresh
 * activity to check what it shows.
 */
package com.galtavel.filemanager.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.main.FileBrowserFragment;
import app.main.MainFragment;

import com.galtavel.filemanager.cleaner.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's shell, from MainActivity as the splash opens it: pager, drawer, privacy policy, about. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void primaryStorage() {
        // The host has no primary storage volume unless one is added; a device always has one.
        ShadowEnvironment.addExternalDir("storage");
    }

    /**
     * Read by startMain and set only by the recreation test. JUnit makes a new instance for each
     * test, so the flag starts false everywhere else.
     */
    private boolean recreated;

    private MainActivity startMain() {
        // recreate() destroys the set-up activity and builds a second one from its saved state, so
        // the instance returned is that second one.
        MainActivity main = recreated ? Robolectric.buildActivity(MainActivity.class).setup().recreate().get()
                : Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever start-up posted to the main looper, so views that are added later exist
        // before the caller looks them up.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Opens the drawer with the home page's menu icon and taps one row; returns the intent it started. */
    private Intent tapDrawerRow(int row) {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.main_drawer);
        // Clicking iv_select asks the drawer to open, but the slide only moves in the loop below.
        main.findViewById(R.id.iv_select).performClick();
        // The host draws no frames: run the drawer's slide as frames would.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        // Fails here if the slide did not finish within 60 frames, rather than letting the row
        // click land on a closed drawer.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow records started intents instead of launching them. This call removes the
        // intent it returns, and returns null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bottomBarSwitchesBetweenHomeAndFileBrowser() throws Exception {
        // Puts one file in the shadow primary storage, so the browser list has a first row to tap
        // below.
        new File(Environment.getExternalStorageDirectory(), "note.txt").createNewFile();
        // The splash preloads the main banner (placement 3) before it opens the main screen.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Advances the looper clock by one second, so anything the splash posted with a delay up
        // to then runs before MainActivity is built.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = startMain();
        // The preloaded banner is expected to be the single child of bill_container.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bill_container)).getChildCount());
        ViewPager2 pager = main.findViewById(R.id.main_viewpager);
        BottomNavigationView bar = main.findViewById(R.id.main_navigation);
        assertEquals(0, pager.getCurrentItem());
        bar.findViewById(R.id.menu_files).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so page 1 is "f1" and
        // page 0 is "f0".
        Fragment browser = main.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(browser instanceof FileBrowserFragment);
        // Select mode on a page hides the bar; leaving it shows the bar again.
        RecyclerView files = browser.requireView().findViewById(R.id.rv);
        // Tapping the first row's select control puts the browser page into select mode.
        files.getChildAt(0).findViewById(R.id.ct_select).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, bar.getVisibility());
        // Back is expected to leave select mode rather than close the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.menu_home).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f0") instanceof MainFragment);
    }

    @Test
    public void drawerRateAndShareSendTheirIntents() {
        // Each tapDrawerRow call builds a new MainActivity, so the rate and share taps do not
        // share any state.
        Intent rate = tapDrawerRow(R.id.ll_rating_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market: URI together with the store package sends the user straight to the Play
        // Store app's page for this package.
        assertEquals("market://details?id=com.galtavel.filemanager.cleaner", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
        Intent share = tapDrawerRow(R.id.ll_share);
        // Share wraps a send intent in a chooser, so the store link is read from the inner
        // intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.galtavel.filemanager.cleaner",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recreatedMainScreenStillOpensItsDrawer() {
        // Makes startMain recreate the activity, checking that the drawer and its row clicks still
        // work on the rebuilt instance.
        recreated = true;
        assertEquals(Intent.ACTION_VIEW, tapDrawerRow(R.id.ll_rating_us).getAction());
    }

    @Test
    public void privacyPolicyShowsTheShippedPageAndBackCloses() throws Exception {
        Intent open = tapDrawerRow(R.id.ll_policy);
        // Robolectric does not launch the recorded intent, so it is used to build PolicyActivity
        // directly.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, open).setup().get();
        WebView web = policy.findViewById(R.id.webview);
        // The shadow WebView only records the last URL it was asked to load; the asset name is
        // asserted exactly as written.
        assertEquals("file:///android_asset/pravicy_policy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if no such file is packaged, so this proves the page that is
        // loaded exists.
        policy.getAssets().open("pravicy_policy.html").close();
        policy.findViewById(R.id.btn_back).performClick();
        // isFinishing shows that the back button called finish.
        assertTrue(policy.isFinishing());
    }

    @Test
    public void aboutShowsVersionNameAndBackCloses() {
        Intent open = tapDrawerRow(R.id.ll_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        // Expects the label built from a version name of 1.0.
        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
