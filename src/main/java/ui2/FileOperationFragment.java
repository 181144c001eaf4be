/*
 * Base class for fragments that delete and rename files through confirmation dialogs. Each
 * dialog's confirm callback is an action object that does the file work and then calls
 * setProcessing(false) and onOperationFinished on this fragment. Subclasses can override the empty
 * hooks and the multi-select flag to react.
 */
package ui2;

import android.os.Bundle;

import com.galtavel.filemanager.cleaner.entity.IFile;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dialog.DeleteDialog;
import dialog.RenameDialog;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public abstract class FileOperationFragment<T extends ViewBinding> extends BaseFragment<T> {
    public Function1<? super Boolean, Unit> onProcessingChanged;
    public Function1<? super Integer, Unit> onSelectedCountChanged;
    public boolean isProcessing;

    public void onOperationStarted() {
    }

    public void onOperationFinished() {
    }

    public boolean isMultiSelectEnabled() {
        return false;
    }

    /**
     * Only stores the flag. The delete and rename actions call it with false after every attempt.
     */
    public void setProcessing(boolean processing) {
        isProcessing = processing;
    }

    public final void showDeleteDialog(List<? extends IFile> list) {
        DeleteDialog deleteDialog = new DeleteDialog();
        // DeleteAction keeps a reference to this list rather than a copy, so the files deleted are
        // the list's contents at the moment of confirmation.
        deleteDialog.onConfirm = new DeleteAction(list, this);
        deleteDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    public final void renameFile(IFile file) {
        renameFile(file, true);
    }

    /**
     * Prefills the dialog with the file's current name under the "name" argument key. refresh
     * decides whether RenameAction launches RefreshAction after renaming.
     */
    public final void renameFile(IFile file, boolean refresh) {
        Intrinsics.checkNotNullParameter(file, "file");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        RenameDialog renameDialog = new RenameDialog();
        Bundle args = new Bundle();
        args.putString("name", name);
        renameDialog.setArguments(args);
        renameDialog.onConfirm = new RenameAction(file, this, refresh);
        renameDialog.show(getChildFragmentManager(), "RenameDialog");
    }

    // Bit 1 of the mask means refresh was not given and defaults to true.
    public static void renameFileWithDefaults(FileOperationFragment fileOperationFragment, IFile file, boolean refresh, int mask, Object marker) {
        if ((mask & 2) != 0) {
            refresh = true;
        }
        fileOperationFragment.renameFile(file, refresh);
    }
}
