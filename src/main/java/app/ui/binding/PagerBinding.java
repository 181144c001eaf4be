/*
 * Pairs a nested ImageTextItemBinding with a ViewPager2 under a LinearLayoutCompat root; all three
 * are set once by the constructor and read through final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Views in the nested binding are reached through it, for example included.title.
     */
    @NonNull
    public final ImageTextItemBinding included;

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull ImageTextItemBinding included,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.included = included;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
