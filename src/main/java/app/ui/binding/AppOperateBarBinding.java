/*
 * Holds the app operate bar's root and its four action layouts, each passed in already found. The
 * class sets no listeners, so the code using the bar wires each item through these fields. getRoot
 * returns the bar's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the app_operate_bar layout: the backup, info, share and uninstall items.
 */
public final class AppOperateBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat backupItem;

    @NonNull
    public final LinearLayoutCompat infoItem;

    @NonNull
    public final LinearLayoutCompat shareItem;

    @NonNull
    public final LinearLayoutCompat uninstallItem;

    public AppOperateBarBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat backupItem,
            @NonNull LinearLayoutCompat infoItem, @NonNull LinearLayoutCompat shareItem,
            @NonNull LinearLayoutCompat uninstallItem) {
        this.rootView = rootView;
        this.backupItem = backupItem;
        this.infoItem = infoItem;
        this.shareItem = shareItem;
        this.uninstallItem = uninstallItem;
    }

    /**
     * Returns the root as a plain View, the type the ViewBinding contract declares.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
