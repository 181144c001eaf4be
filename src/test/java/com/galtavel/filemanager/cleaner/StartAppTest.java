/*
 * Boots the app as the platform would and follows it from the launcher activity to MainActivity.
 * The test keeps its own back stack of activity controllers. run advances the main looper in 100
 * ms steps, and after each step deliverStartedActivities turns every intent the app started into a
 * live activity, honoring singleTop and singleTask. It also removes finished activities and
 * resumes the one below. startProcess creates the manifest's content providers and moves the
 * cached ad row to an earlier day; closeTheApp tears the stack down so the next test starts from
 * the background.
 */
package com.galtavel.filemanager.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.galtavel.filemanager.cleaner.activity.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.AdLimiter;
import com.galtavel.filemanager.cleaner.entity.BillCount;
import storage.DatabaseHolder;

/**
 * Starts the app in its host as Android does: the manifest's application, then its launcher activity, with the
 * main looper left to run and every activity the app starts brought up in turn. Prints the activity on screen
 * and writes target/screen.png.
 * Run alone: mvn test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    /**
     * The manifest's application object; the first test checks that it is FmApp.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The back stack, top first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Every activity the app started, in order. */
    private final List<String> started = new ArrayList<>();

    @Before
    public void startProcess() throws Exception {
        // the splash turns its icon for ever: frames come as the clock moves, not all at once
        ShadowChoreographer.setPaused(true);
        // the device's shared storage
        ShadowEnvironment.addExternalDir("emulated/0");
        // the process outlives a test here: yesterday's ad counts must not cap today's splash ad
        BillCount stored = AdLimiter.todayCount;
        stored.setDay("1999-12-31");
        DatabaseHolder.database.billCountDao().update(stored);
        // Android creates the manifest's providers when the process starts; Robolectric leaves that out
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its manifest name and created with its
            // ProviderInfo, so it gets its declared authority.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void closeTheApp() {
        // the next test's process starts from the background, as after a user closed the app
        // only the top one is still started; the ones under it were stopped when it came
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        for (ActivityController<? extends Activity> controller : stack) controller.destroy();
        // One virtual second lets the work posted during teardown run before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launcherActivityComesUpAndGoesOnToMain() throws Exception {
        assertTrue(app instanceof FmApp);
        // Finds the launcher activity the way a home screen does: ACTION_MAIN with
        // CATEGORY_LAUNCHER inside this package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull(launcher);
        // NEW_TASK is required when starting an activity from an application context.
        app.startActivity(main.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(Duration.ofSeconds(1));
        Activity splash = stack.peek().get();
        assertTrue(splash instanceof LaunchActivity);
        View icon = splash.findViewById(R.id.icon_app);
        float turned = icon.getRotation();
        run(Duration.ofMillis(700));
        // With the choreographer paused, frames come only as the clock moves, so the rotation must
        // differ after 700 ms of virtual time.
        assertTrue(icon.getRotation() != turned);
        // The progress text has moved off 0%.
        assertFalse("0%".contentEquals(((TextView) splash.findViewById(R.id.tv_load_progress)).getText()));

        // Ten more virtual seconds let the splash finish and MainActivity come on top.
        run(Duration.ofSeconds(10));
        Activity top = stack.peek().get();
        System.out.println("On screen: " + top.getClass().getName());
        saveScreen(top, new File("target/screen.png"));
        assertTrue(splash.isFinishing());
        assertEquals("com.galtavel.filemanager.cleaner.activity.MainActivity", top.getClass().getName());
        // the splash interstitial went through the stand-in: shown once, and closed, since the splash went on
        assertEquals(1, DatabaseHolder.database.billCountDao().findByDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getINSERT_LOAD_SHOW_NUM());
    }

    @Test
    public void withTheSplashAdCappedForTheDayTheSplashStillGoesOnToMain() throws Exception {
        // The cached row is refreshed before its splash counter is set to 10, the cap here, and
        // then stored.
        AdLimiter.refreshDay();
        AdLimiter.todayCount.setINSERT_LOAD_SHOW_NUM(10);
        DatabaseHolder.database.billCountDao().update(AdLimiter.todayCount);
        app.startActivity(new Intent(app, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(Duration.ofSeconds(12));
        assertEquals("MainActivity", stack.peek().get().getClass().getSimpleName());
        // The count stays at 10: no splash show took place, yet the splash still went on.
        assertEquals(10, DatabaseHolder.database.billCountDao().findByDay(AdLimiter.todayCount.getDay()).getINSERT_LOAD_SHOW_NUM());
    }

    @Test
    public void splashPolicyLinkOpensThePolicyAndAgreeingGoesOnToMain() throws Exception {
        app.startActivity(new Intent(app, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(Duration.ofSeconds(1));
        Activity splash = stack.peek().get();
        // Cleared so only what the policy link starts is compared.
        started.clear();
        splash.findViewById(R.id.tv_policy).performClick();
        run(Duration.ofMillis(100));
        assertEquals(List.of("PolicyActivity"), started);
        // Finishing the policy screen brings the splash back on top at the next delivery pass.
        stack.peek().get().finish();
        run(Duration.ofMillis(100));
        CheckedTextView agree = splash.findViewById(R.id.cb_agree);
        // Checking agree sends the splash straight on to MainActivity.
        agree.performClick();
        run(Duration.ofMillis(100));
        assertTrue(agree.isChecked());
        assertTrue(splash.isFinishing());
        assertEquals("MainActivity", stack.peek().get().getClass().getSimpleName());
    }

    @Test
    public void splashBackFromThePolicyGoesOnToMainByItself() throws Exception {
        app.startActivity(new Intent(app, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(Duration.ofSeconds(1));
        stack.peek().get().findViewById(R.id.tv_policy).performClick();
        run(Duration.ofSeconds(1));
        stack.peek().get().finish();
        // Without the agree box being touched, the splash moves on by itself within 12 virtual
        // seconds.
        run(Duration.ofSeconds(12));
        assertEquals("MainActivity", stack.peek().get().getClass().getSimpleName());
    }

    @Test
    public void returningFromTheBackgroundShowsTheSplashOnceThenMain() throws Exception {
        app.startActivity(new Intent(app, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(Duration.ofSeconds(12));
        ActivityController<? extends Activity> main = stack.peek();
        assertEquals("MainActivity", main.get().getClass().getSimpleName());
        started.clear();

        // Stopping MainActivity and letting 2 s pass puts the app in the background; restarting it
        // brings the splash over it.
        main.pause().stop();
        run(Duration.ofSeconds(2));
        main.restart().resume();
        run(Duration.ofSeconds(1));
        assertTrue(stack.peek().get() instanceof LaunchActivity);
        run(Duration.ofSeconds(12));
        assertEquals(List.of("LaunchActivity", "MainActivity"), started);
        // the splash went on to the one main screen there was, not to a second one over it
        assertSame(main.get(), stack.peek().get());
        // MainActivity was reused and the splash is gone, so one controller remains.
        assertEquals(1, stack.size());
    }

    /** Lets the main looper run for the given virtual time, bringing up each activity the app starts. */
    private void run(Duration time) throws Exception {
        // 100 ms steps let delayed starts and animations run between deliveries; the delivery
        // after the loop catches any start from the last step.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            deliverStartedActivities();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        deliverStartedActivities();
    }

    private void deliverStartedActivities() throws Exception {
        Intent intent;
        // Drains every start the shadow application recorded since the last call.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            String name = intent.getComponent().getClassName();
            // Keeps only the simple class name, the part after the last dot.
            started.add(name.substring(name.lastIndexOf('.') + 1));
            ActivityController<? extends Activity> top = stack.peek();
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // A singleTop or singleTask activity of the same class already on top and not
            // finishing gets the intent through newIntent instead of a new instance.
            if (top != null && !top.get().isFinishing() && top.get().getClass().getName().equals(name)
                    && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
                top.newIntent(intent);
                continue;
            }
            // a singleTask activity already in the task takes the intent; the activities above it are finished
            ActivityController<? extends Activity> task = null;
            // The deque iterates top first and only the first match is kept, so the topmost
            // instance is chosen.
            for (ActivityController<? extends Activity> controller : stack) {
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && task == null && !controller.get().isFinishing()
                        && controller.get().getClass().getName().equals(name)) task = controller;
            }
            if (task != null) {
                // Order follows the platform: the old top pauses, the activities above the target
                // finish, and the target restarts, takes the intent and resumes. Only then does
                // the old top stop and the finished ones get destroyed.
                top.pause();
                List<ActivityController<? extends Activity>> above = new ArrayList<>();
                while (stack.peek() != task) above.add(stack.pop());
                for (ActivityController<? extends Activity> controller : above) controller.get().finish();
                task.restart().newIntent(intent).resume();
                top.stop();
                for (ActivityController<? extends Activity> controller : above) controller.destroy();
                continue;
            }
            if (top != null) top.pause();
            // Otherwise a new activity is built with the intent and taken through setup, between
            // pausing and stopping the old top.
            stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
            if (top != null) top.stop();
        }
        // finished activities leave the stack; the one under a finished top comes back
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (!controller.get().isFinishing()) continue;
            boolean wasTop = controller == stack.peek();
            // Only the top was resumed, so only it is paused and stopped before being destroyed.
            if (wasTop) controller.pause().stop();
            controller.destroy();
            it.remove();
            // The next one down takes the top and is restarted and resumed.
            if (wasTop && !stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    private static void saveScreen(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Math.max with 1 keeps createBitmap from a zero size when the decor view has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect for that format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
