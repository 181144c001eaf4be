/*
 * Holds final references to the user-app layout's root, operate bar and list, plus a nested
 * title-bar binding, each set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ImageTextItemBinding;

import com.galtavel.filemanager.cleaner.view.AppOperateBar;

/**
 * Holds the user_app layout: the title bar, the app list and the app operate bar.
 */
public final class UserAppBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppOperateBar operateBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view; its views are reached through it.
     */
    @NonNull
    public final ImageTextItemBinding titleBar;

    public UserAppBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppOperateBar operateBar,
            @NonNull RecyclerView recyclerView, @NonNull ImageTextItemBinding titleBar) {
        this.rootView = rootView;
        this.operateBar = operateBar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Returns rootView, the view a BaseActivity shows when this is its binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
