/*
 * Combines a TabLayout, a divider view, a nested ImageTextItemBinding and a ViewPager2 under a
 * LinearLayoutCompat root, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Typed as a plain View, so only the base View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageTextItemBinding included;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Argument order is root, tabs, divider, nested binding, pager.
     */
    public TabPagerBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull TabLayout tabLayout,
            @NonNull View divider,
            @NonNull ImageTextItemBinding included,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.included = included;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
