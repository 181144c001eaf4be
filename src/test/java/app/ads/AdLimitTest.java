/*
 * Drives AdManager's preload and show path for three placements and checks the daily counters
 * AdLimiter keeps in the bill_count table through DatabaseHolder's DAO. Before each test the
 * cached BillCount row is moved to an earlier day, so counting starts again from zero. Placement 4
 * fills a native ad into a container, placement 3 a banner, and placement 2 a full-screen ad
 * capped at ten shows a day. A ForwardingAdListener records each callback in order, so the tests
 * can compare what was heard as a list.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.galtavel.filemanager.cleaner.entity.BillCount;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import storage.DatabaseHolder;

/** Job 8: placements load and show through the stand-in SDK, capped per day in bill_count. */
@RunWith(RobolectricTestRunner.class)
public class AdLimitTest {
    /**
     * One built activity per test instance hosts every preload and show.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback appends one tag, so the tests check exact order: each full-screen show adds
     * "shown" then "closed".
     */
    private final ForwardingAdListener listener = new ForwardingAdListener() {
        @Override public void onShown() { heard.add("shown"); }
        @Override public void onClosed() { heard.add("closed"); }
        @Override public void onShowFailed(String error) { heard.add("failed"); }
    };

    @Before
    public void startOnANewDay() {
        // the process outlives a test here: the stored row is moved back a day, so each test counts from zero
        BillCount stored = AdLimiter.todayCount;
        stored.setDay("1999-12-31");
        // The changed day is written back as well, so findByDay(today()) in the tests cannot find
        // a row left by an earlier test.
        DatabaseHolder.database.billCountDao().update(stored);
    }

    /**
     * Builds the yyyy-MM-dd key that rows are looked up by with findByDay.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private void preload(int placement) {
        AdManager.preloadAd(activity, placement);
        // Running the queued main-looper work lets the load complete before the test calls showAd.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nativeAdShowsInItsContainerAndCountsTheShow() {
        FrameLayout container = new FrameLayout(activity);
        View kept = new View(activity);
        container.addView(kept);
        container.addView(new View(activity));
        container.addView(new View(activity));
        preload(4);
        AdManager.showAd(activity, 4, container, listener);
        // the container keeps its first child and shows the ad above it
        assertEquals(2, container.getChildCount());
        assertEquals(kept, container.getChildAt(0));
        assertTrue(container.getChildAt(1) instanceof NativeAdView);
        assertEquals(List.of("shown"), heard);
        // One native show adds one to the native counter of today's row.
        assertEquals(1, DatabaseHolder.database.billCountDao().findByDay(today()).getNATIVE_MAIN_SHOW_NUM());
    }

    @Test
    public void bannerShowsInItsContainerAndARefreshedLoadIsTakenQuietly() {
        FrameLayout container = new FrameLayout(activity);
        preload(3);
        AdManager.showAd(activity, 3, container, listener);
        AdView banner = (AdView) container.getChildAt(0);
        // the banner refreshes later: its load callback comes again
        banner.getAdListener().onAdLoaded();
        assertEquals(List.of("shown"), heard);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void interstitialStopsAtItsDailyCapAndCountsStartAgainNextDay() {
        for (int i = 0; i < 10; i++) {
            preload(2);
            AdManager.showAd(activity, 2, null, listener);
        }
        // Ten rounds of preload and show, each heard as "shown" then "closed", make 20 entries.
        assertEquals(20, heard.size());
        assertEquals(List.of("shown", "closed"), heard.subList(18, 20));
        preload(2);
        AdManager.showAd(activity, 2, null, listener);
        // The cap refuses the eleventh show: "failed" lands at index 20, and both the full-screen
        // counter and the total counter stay at 10.
        assertEquals("failed", heard.get(20));
        BillCount stored = DatabaseHolder.database.billCountDao().findByDay(today());
        assertEquals(10, stored.getINSERT_CLEAN_SHOW_NUM());
        assertEquals(10, stored.getTOTAL_SHOW_NUM());

        // midnight passes: the stored row is yesterday's, so a new row starts from zero
        stored.setDay("2000-01-01");
        DatabaseHolder.database.billCountDao().update(stored);
        // The limiter's cached row is moved along with the stored one, so both carry the old day
        // before the next show.
        AdLimiter.todayCount.setDay("2000-01-01");
        preload(2);
        AdManager.showAd(activity, 2, null, listener);
        assertEquals("shown", heard.get(21));
        assertEquals(1, DatabaseHolder.database.billCountDao().findByDay(today()).getINSERT_CLEAN_SHOW_NUM());
        // The old day's row keeps its 10, so a new day adds a row rather than resetting the old
        // one.
        assertEquals(10, DatabaseHolder.database.billCountDao().findByDay("2000-01-01").getINSERT_CLEAN_SHOW_NUM());
    }
}
