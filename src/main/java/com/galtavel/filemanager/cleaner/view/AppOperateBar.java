/*
 * Builds a bar of four items (backup, info, share, uninstall) by inflating a layout into itself,
 * finding each item by id and keeping them in a binding that the enable setters use. The
 * constructor checks the items in a fixed order and throws as soon as one is absent, naming that
 * item's id. Each item gets a click listener built with this bar and an integer. Enabling works on
 * two levels: setEnabled on the bar stores its own state and passes it to every item, and each
 * per-item setter will not enable an item while the bar itself is disabled.
 */
package com.galtavel.filemanager.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.AppOperateBarBinding;

import com.galtavel.filemanager.cleaner.R;

import kotlin.jvm.functions.Function0;

import app.ui.listener.ClassifyFilesClickListener;
import app.ui.listener.ClassifyFilesSelectListener;
import app.ui.listener.DeviceStatusClickListener;
import app.ui.listener.ImagePreviewClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

public final class AppOperateBar extends LinearLayoutCompat {

    public static final int DEFAULT_VALUE = 0;
    public AppOperateBarBinding binding;

    public Function0<Unit> infoAction;

    public Function0<Unit> uninstallAction;

    public Function0<Unit> shareAction;

    public Function0<Unit> backupAction;

    public AppOperateBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        // Inflated with attachToRoot false and then added by hand, so view is the inflated root
        // rather than this bar, and the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.app_operate_bar, this, false);
        addView(view);
        // id of the view looked up last; reported when that view is missing
        int id = R.id.backupItem;
        // Each lookup runs only if the one before succeeded, and id is updated just before it, so
        // on falling through id names the first missing item.
        LinearLayoutCompat backupItem = ViewBindings.findChildViewById(view, R.id.backupItem);
        if (backupItem != null) {
            id = R.id.infoItem;
            LinearLayoutCompat infoItem = ViewBindings.findChildViewById(view, R.id.infoItem);
            if (infoItem != null) {
                id = R.id.shareItem;
                LinearLayoutCompat shareItem = ViewBindings.findChildViewById(view, R.id.shareItem);
                if (shareItem != null) {
                    id = R.id.uninstallItem;
                    LinearLayoutCompat uninstallItem = ViewBindings.findChildViewById(view, R.id.uninstallItem);
                    if (uninstallItem != null) {
                        // The binding is created only after all four items are found, so it is
                        // non-null whenever the constructor returns normally; every setter below
                        // dereferences it.
                        binding = new AppOperateBarBinding((LinearLayoutCompat) view, backupItem, infoItem, shareItem, uninstallItem);
                        uninstallItem.setOnClickListener(new ClassifyFilesClickListener(this, 1));
                        backupItem.setOnClickListener(new ClassifyFilesSelectListener(this, 1));
                        infoItem.setOnClickListener(new DeviceStatusClickListener(this, 1));
                        shareItem.setOnClickListener(new ImagePreviewClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the missing item's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void setBackupEnable(boolean enable) {
        // Enabling is ignored while the bar is disabled, so an item cannot be switched on inside a
        // disabled bar; disabling always goes through.
        if ((enable && !isEnabled()))
            return;
        binding.backupItem.setEnabled(enable);
        // Disabled items are drawn at 0.26 alpha, and enabled items are drawn fully opaque.
        binding.backupItem.setAlpha(enable ? 1F : 0.26f);
    }

    @Override // android.view.View
    public void setEnabled(boolean enable) {
        // super runs first so that isEnabled() already reports the new state when the per-item
        // setters check it; otherwise setEnabled(true) on a disabled bar would leave every item
        // disabled.
        super.setEnabled(enable);
        setUninstallEnable(enable);
        setBackupEnable(enable);
        setInfoEnable(enable);
        setShareEnable(enable);
    }

    public final void setInfoEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.infoItem.setEnabled(enable);
        binding.infoItem.setAlpha(enable ? 1F : 0.26f);
    }

    public final void setShareEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.shareItem.setEnabled(enable);
        binding.shareItem.setAlpha(enable ? 1F : 0.26f);
    }

    public final void setUninstallEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.uninstallItem.setEnabled(enable);
        binding.uninstallItem.setAlpha(enable ? 1F : 0.26f);
    }
}
