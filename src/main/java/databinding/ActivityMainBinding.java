/*
 * Holds final references to the main layout's views and a nested binding, all set once by the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ConstraintGridBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Holds activity_main: the drawer root, the banner frame, the drawer menu, the bottom bar and the pager. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * A binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final ConstraintGridBinding gridBinding;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout frameLayout, @NonNull DrawerLayout drawerLayout,
            @NonNull ConstraintGridBinding gridBinding, @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.drawerLayout = drawerLayout;
        this.gridBinding = gridBinding;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, the DrawerLayout, which BaseActivity.onCreate sets as content when this
     * binding is the screen's.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
