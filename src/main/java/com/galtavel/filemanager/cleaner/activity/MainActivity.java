/*
 * Hosts the app's two main pages in a ViewPager2 inside a drawer layout. onCreate reuses or
 * creates a MainFragment and a FileBrowserFragment and stores them in the fragments list in page
 * order. Only after that does it read the lazily built FragmentListAdapter, which is made from
 * that list. Both pages report processing through one shared callback that toggles the bottom
 * navigation, and the home page's select-mode report opens the drawer. The drawer grid rows open
 * the store listing, a share sheet, the policy screen and the about screen. Each onResume asks
 * AdManager for an ad unless adShowing, kept by the ad listener, says one is on screen.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galtavel.filemanager.cleaner.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapter.FragmentListAdapter;
import app.ads.AdManager;
import base.BaseActivity;
import app.ads.ForwardingAdListener;
import databinding.ActivityMainBinding;
import app.ui.binding.ConstraintGridBinding;
import app.main.FileBrowserFragment;
import app.main.MainFragment;
import app.ui.listener.NavigationDataSupplier;
import storage.ExternalStorage;
import ui2.FileOperationFragment;
import util.ViewUtils;
import app.cleaner.junk.StateViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends BaseActivity {
    /**
     * Page list in adapter order: index 0 is the home page and index 1 the file browser. The
     * adapter is built from this list, so it must be filled before the adapter is first read.
     */
    public final List<Fragment> fragments;

    /**
     * Builds the FragmentListAdapter on the first getValue, which happens in onCreate after both
     * pages are added. Reading it earlier would hand the adapter the list before both pages are in
     * it.
     */
    public final Lazy pagerAdapterLazy;

    public static final int DEFAULT_INDEX;

    /**
     * Given to every page as onProcessingChanged; it unboxes its argument, so a null report would
     * throw.
     */
    public final Function1 bottomBarVisibilityListener;

    /**
     * True from the ad's onShown until onClosed or onShowFailed. While it is set, onResume
     * requests no second ad.
     */
    public boolean adShowing;

    static {
        DEFAULT_INDEX = 0;
    }

    public MainActivity() {
        Reflection.getOrCreateKotlinClass(StateViewModel.class);
        this.fragments = new ArrayList<>();
        // Deferred factory for the adapter; it reads the fragments field when invoked, not when
        // constructed.
        final class PagerAdapterInitializer extends Lambda implements Function0 {
            PagerAdapterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                MainActivity self = MainActivity.this;
                return new FragmentListAdapter(self.fragments, self);
            }
        }
        this.pagerAdapterLazy = LazyKt.lazy(new PagerAdapterInitializer());
        // Hides the bottom navigation while a fragment reports true
        this.bottomBarVisibilityListener = new Function1() {
            @Override
            public Object invoke(Object obj) {
                boolean hide = ((Boolean) obj).booleanValue();
                BottomNavigationView view = ((ActivityMainBinding) MainActivity.this.binding()).bottomNavigation;
                // GONE also frees the bar's layout space.
                view.setVisibility(hide ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A recreated screen takes back the pages the system restored; the pager tags them "f0" and "f1".
        Fragment restoredMain = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredBrowser = getSupportFragmentManager().findFragmentByTag("f1");
        // The cast assumes the fragment tagged f0 is a MainFragment; any other type there throws
        // ClassCastException.
        MainFragment mainFragment = restoredMain != null ? (MainFragment) restoredMain : new MainFragment();
        // Opens the drawer on the start side
        final class OpenDrawerCallback extends Lambda implements Function1 {
            OpenDrawerCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ((Boolean) obj).booleanValue();
                MainActivity activity = MainActivity.this;
                DrawerLayout drawerLayout = ((ActivityMainBinding) activity.binding()).drawerLayout;
                drawerLayout.openDrawer(Gravity.START);
                return Unit.INSTANCE;
            }
        }
        // The callback is set even on a restored fragment, so that fragment gets a callback bound
        // to this activity instance.
        mainFragment.setSelectModeListener(new OpenDrawerCallback());
        // Added first so it becomes page 0, matching the f0 tag it is looked up by.
        fragments.add(mainFragment);

        // A new browser starts at ExternalStorage.getRootPath(); a restored one keeps whatever
        // state it was restored with.
        FileBrowserFragment fileBrowserFragment = restoredBrowser != null ? (FileBrowserFragment) restoredBrowser : FileBrowserFragment.Companion.newInstance(ExternalStorage.getRootPath(), false);
        fragments.add(fileBrowserFragment);

        Iterator iterator = fragments.iterator();
        while (iterator.hasNext()) {
            // Each page must be a FileOperationFragment or this cast throws; both pages get the
            // same visibility callback.
            FileOperationFragment fragment = (FileOperationFragment) iterator.next();
            fragment.onProcessingChanged = this.bottomBarVisibilityListener;
        }

        ViewPager2 viewPager = ((ActivityMainBinding) binding()).viewPager;
        // First read of the lazy value, so the adapter is built here with both pages already in
        // the list.
        viewPager.setAdapter((FragmentListAdapter) pagerAdapterLazy.getValue());

        // Swiping is disabled, so the page changes only when code sets it, not through a user
        // swipe.
        viewPager.setUserInputEnabled(false);

        ((ActivityMainBinding) binding()).bottomNavigation.setOnItemSelectedListener(new NavigationDataSupplier(this));

        final LinearLayoutCompat llRatingUs = ((ActivityMainBinding) binding()).gridBinding.llRatingUs;
        final class RateAppAction extends Lambda implements Function0 {
            RateAppAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                try {
                    // Builds the market details URI whose id parameter is this app's package name,
                    // and aims it at the Play Store app package only.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setSafeClickListener(llRatingUs, LifecycleOwnerKt.getLifecycleScope(this), new RateAppAction());

        final LinearLayoutCompat llShare = ((ActivityMainBinding) binding()).gridBinding.llShare;
        final class ShareAppAction extends Lambda implements Function0 {
            ShareAppAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                // The shared text is the web store listing address ending in this app's package
                // name.
                String text = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                // Failures are wrapped as a Result and only logged
                Object result;
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // createChooser makes the system show an app picker titled Share each time,
                    // instead of going straight to a remembered default app.
                    activity.startActivity(Intent.createChooser(intent, "Share"));
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = kotlin.ResultKt.createFailure(e);
                }
                // Only a Failure carries an exception; on success the result is Unit, this yields
                // null and nothing is printed.
                Throwable exceptionOrNull = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                if (exceptionOrNull != null) {
                    exceptionOrNull.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setSafeClickListener(llShare, LifecycleOwnerKt.getLifecycleScope(this), new ShareAppAction());

        final LinearLayoutCompat llPolicy = ((ActivityMainBinding) binding()).gridBinding.llPolicy;
        final class OpenPolicyAction extends Lambda implements Function0 {
            OpenPolicyAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                // An explicit intent with no flags, so the policy screen opens on top of this one
                // and onResume runs again on return, which can request another ad.
                Intent intent = new Intent(activity, PolicyActivity.class);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setSafeClickListener(llPolicy, LifecycleOwnerKt.getLifecycleScope(this), new OpenPolicyAction());

        final LinearLayoutCompat llAbout = ((ActivityMainBinding) binding()).gridBinding.llAbout;
        final class OpenAboutAction extends Lambda implements Function0 {
            OpenAboutAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                // Same pattern as the policy row: on return from the about screen, onResume runs
                // and may request an ad again.
                Intent intent = new Intent(activity, AboutActivity.class);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setSafeClickListener(llAbout, LifecycleOwnerKt.getLifecycleScope(this), new OpenAboutAction());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the policy and about screens; the flag
        // check alone keeps a showing ad from being requested again.
        if (!adShowing) {
            // The ad is placed in the binding's frameLayout, the bill_container view. In this
            // class, only the listener callbacks below write adShowing.
            AdManager.INSTANCE.showAd(this, 3,
                    ((ActivityMainBinding) binding()).frameLayout,
                    new ForwardingAdListener() {
                        @Override
                        public void onClosed() {
                            // Closing clears the flag so that the next resume can request again.
                            adShowing = false;
                        }

                        @Override
                        public void onShown() {
                            adShowing = true;
                        }

                        @Override
                        public void onShowFailed(String error) {
                            // A failed show also clears the flag, so a failure does not block
                            // later requests.
                            adShowing = false;
                        }
                    });
        }
    }


    // Binds the layout, failing with the resource name of the first missing view
    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root must be a DrawerLayout, because it serves as both
        // the binding root and the drawerLayout field.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId, and later missingGridId, is set to each id just before its lookup, so a null
        // result falls through to a throw naming exactly that id. Example: if ll_share is absent,
        // missingGridId was just set to ll_share, and the throw after the grid block reports it.
        int missingId = R.id.bill_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.bill_container);
        if (frameLayout != null) {
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            missingId = R.id.main_menu;
            View gridRoot = ViewBindings.findChildViewById(rootView, R.id.main_menu);
            // The grid children are searched inside main_menu rather than the whole root, and
            // their failures are reported through missingGridId.
            if (gridRoot != null) {
                int missingGridId = R.id.iv_logo;
                AppCompatImageView firstRowIcon = ViewBindings.findChildViewById(gridRoot, R.id.iv_logo);
                if (firstRowIcon != null) {
                    missingGridId = R.id.ll_about;
                    // Each row is found by its own id, so its action does not depend on the
                    // order of the rows in the layout.
                    LinearLayoutCompat llAbout = ViewBindings.findChildViewById(gridRoot, R.id.ll_about);
                    if (llAbout != null) {
                        missingGridId = R.id.ll_policy;
                        LinearLayoutCompat llPolicy = ViewBindings.findChildViewById(gridRoot, R.id.ll_policy);
                        if (llPolicy != null) {
                            missingGridId = R.id.ll_rating_us;
                            LinearLayoutCompat llRatingUs = ViewBindings.findChildViewById(gridRoot, R.id.ll_rating_us);
                            if (llRatingUs != null) {
                                missingGridId = R.id.ll_share;
                                LinearLayoutCompat llShare = ViewBindings.findChildViewById(gridRoot, R.id.ll_share);
                                if (llShare != null) {
                                    missingGridId = R.id.ll_uninstall;
                                    // The ll_uninstall row and the name_app text are required as
                                    // well; removing either from the layout makes binding fail,
                                    // even though onCreate wires neither.
                                    LinearLayoutCompat fifthRow = ViewBindings.findChildViewById(gridRoot, R.id.ll_uninstall);
                                    if (fifthRow != null) {
                                        missingGridId = R.id.name_app;
                                        AppCompatTextView firstRowText = ViewBindings.findChildViewById(gridRoot, R.id.name_app);
                                        if (firstRowText != null) {
                                            ConstraintGridBinding gridBinding = new ConstraintGridBinding(
                                                    (ConstraintLayout) gridRoot, firstRowIcon, llAbout, llPolicy,
                                                    llRatingUs, llShare, fifthRow, firstRowText);
                                            // Navigation and pager are looked up on the root only
                                            // after the whole grid is found; a failure here uses
                                            // missingId and the throw just below.
                                            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.main_navigation);
                                            if (bottomNavigation != null) {
                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.main_viewpager);
                                                if (viewPager != null) {
                                                    // The drawer is passed twice because the inflated
                                                    // root is itself the drawer layout.
                                                    return new ActivityMainBinding(drawerLayout, frameLayout, drawerLayout, gridBinding, bottomNavigation, viewPager);
                                                }
                                                missingId = R.id.main_viewpager;
                                            } else {
                                                missingId = R.id.main_navigation;
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any grid child is null; gridRoot is known to be non-null here.
                throw new NullPointerException("Missing required view with ID: ".concat(gridRoot.getResources().getResourceName(missingGridId)));
            }
        }
        // Reached only when bill_container or main_menu is missing, with missingId naming
        // whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
