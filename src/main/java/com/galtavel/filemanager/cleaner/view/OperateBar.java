/*
 * Builds a bar of five items (copy, delete, move, rename, share): the layout is inflated into this
 * view, each item is found by id, and all of them are kept in a binding. A NullPointerException
 * names the first item that is missing. Each item then gets a click listener built with this bar.
 * The static setActions fills the Function0 action fields and uses a bitmask to record which
 * trailing arguments were left at their default. Enabling works on two levels: setEnabled on the
 * bar passes its state to every item, and the per-item setters will not enable an item while the
 * bar is disabled.
 */
package com.galtavel.filemanager.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import action.MoveClickListener;

import app.ui.binding.OperateBarBinding;

import com.galtavel.filemanager.cleaner.R;

import kotlin.jvm.functions.Function0;

import app.ui.listener.OperateBarClickListener;
import app.ui.listener.UserAppSelectListener;

import app.main.DeleteClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

public final class OperateBar extends LinearLayoutCompat {
    public static final int DEFAULT_VALUE = 0;
    public OperateBarBinding binding;
    public Function0<Unit> copyAction;

    public Function0<Unit> moveAction;

    public Function0<Unit> deleteAction;

    public Function0<Unit> renameAction;
    public Function0<Unit> shareAction;

    public OperateBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        // Inflated with attachToRoot false and then added by hand, so view is the inflated root
        // that the lookups search.
        View view = LayoutInflater.from(context).inflate(R.layout.operate_bar, this, false);
        addView(view);
        // id of the view looked up last; reported when that view is missing
        int id = R.id.copyItem;
        // Items are looked up in the order copy, delete, move, rename, share, and id is updated
        // before each lookup, so the throw below reports the first one not found.
        LinearLayoutCompat copyItem = ViewBindings.findChildViewById(view, R.id.copyItem);
        if (copyItem != null) {
            id = R.id.deleteItem;
            LinearLayoutCompat deleteItem = ViewBindings.findChildViewById(view, R.id.deleteItem);
            if (deleteItem != null) {
                id = R.id.moveItem;
                LinearLayoutCompat moveItem = ViewBindings.findChildViewById(view, R.id.moveItem);
                if (moveItem != null) {
                    id = R.id.renameItem;
                    LinearLayoutCompat renameItem = ViewBindings.findChildViewById(view, R.id.renameItem);
                    if (renameItem != null) {
                        id = R.id.shareItem;
                        LinearLayoutCompat shareItem = ViewBindings.findChildViewById(view, R.id.shareItem);
                        if (shareItem != null) {
                            // The binding exists only once all five items are found; every enable
                            // setter dereferences it.
                            binding = new OperateBarBinding((LinearLayoutCompat) view, copyItem, deleteItem, moveItem, renameItem, shareItem);
                            // The copy listener is built from this bar alone, while each of the
                            // other four also takes an integer.
                            copyItem.setOnClickListener(new app.ui.OperateBarClickListener(this));
                            moveItem.setOnClickListener(new MoveClickListener(this, 1));
                            deleteItem.setOnClickListener(new DeleteClickListener(this, 1));
                            renameItem.setOnClickListener(new OperateBarClickListener(this, 2));
                            shareItem.setOnClickListener(new UserAppSelectListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Bits 4, 8 and 16 of mask mark the delete, rename and share arguments as left at their default, null.
    public static void setActions(OperateBar operateBar, Function0<Unit> copyCallback, Function0<Unit> moveCallback, Function0<Unit> deleteCallback, Function0<Unit> renameCallback, Function0<Unit> shareCallback, int mask) {
        // With mask 12 (4 + 8), delete and rename end up null whatever was passed, while
        // shareCallback keeps the passed value.
        if ((mask & 4) != 0) {
            deleteCallback = null;
        }
        if ((mask & 8) != 0) {
            renameCallback = null;
        }

        if ((mask & 16) != 0) {
            shareCallback = null;
        }
        operateBar.copyAction = null;
        operateBar.moveAction = null;
        operateBar.deleteAction = deleteCallback;
        operateBar.renameAction = renameCallback;
        operateBar.shareAction = shareCallback;
    }

    public final void setCopyEnable(boolean enable) {
        // Enabling is ignored while the bar is disabled; disabling always goes through, and a
        // disabled item is drawn at 0.26 alpha.
        if ((enable && !isEnabled()))
            return;
        binding.copyItem.setEnabled(enable);
        binding.copyItem.setAlpha(enable ? 1F : 0.26f);
    }

    public final void setDeleteEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.deleteItem.setEnabled(enable);
        binding.deleteItem.setAlpha(enable ? 1F : 0.26f);
    }

    @Override // android.view.View
    public void setEnabled(boolean enable) {
        // super runs first so that isEnabled() already holds the new state when each per-item
        // setter checks it; otherwise enabling a disabled bar would leave every item disabled.
        super.setEnabled(enable);
        setCopyEnable(enable);
        setMoveEnable(enable);
        setDeleteEnable(enable);
        setRenameEnable(enable);
        setShareEnable(enable);
    }

    public final void setMoveEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.moveItem.setEnabled(enable);
        binding.moveItem.setAlpha(enable ? 1F : 0.26f);
    }

    public final void setRenameEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.renameItem.setEnabled(enable);
        binding.renameItem.setAlpha(enable ? 1F : 0.26f);
    }

    public final void setShareEnable(boolean enable) {
        if ((enable && !isEnabled()))
            return;
        binding.shareItem.setEnabled(enable);
        binding.shareItem.setAlpha(enable ? 1F : 0.26f);
    }
}
