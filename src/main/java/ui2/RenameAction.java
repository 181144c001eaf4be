/*
 * Renames a file to the name entered in the rename dialog, reports the old and new files as
 * changed, and returns the fragment to idle. It then starts an asynchronous refresh when
 * requested. The fragment reference and the refresh flag come from renameFile.
 */
package ui2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galtavel.filemanager.cleaner.entity.FileImpl;
import com.galtavel.filemanager.cleaner.entity.IFile;

import util.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RenameAction extends Lambda implements Function1 {
    public final IFile file;
    public final FileOperationFragment fragment;
    public final boolean refresh;

    @Override
    public Object invoke(Object obj) {
        String newName = (String) obj;
        Intrinsics.checkNotNullParameter(newName, "it");
        IFile file = this.file;
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            // The new name is joined to the current parent directory, so /sdcard/a.txt renamed to
            // "b.txt" targets /sdcard/b.txt.
            String newPath = file.getFile().getParent() + '/' + newName;
            FileImpl fileImpl = new FileImpl(new File(newPath));
            file.renameTo(fileImpl);
            // Both the old and the new file are passed to notifyChanged.
            IFile[] changedFiles = {file, fileImpl};
            FileSizeFormatter.notifyChanged(new ArrayList<>(Arrays.asList(changedFiles)));
        } catch (Throwable e) {
            Object failure = ResultKt.createFailure(e);
            Throwable exceptionOrNull = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
            if (exceptionOrNull != null) {
                exceptionOrNull.printStackTrace();
            }
        }
        this.fragment.setProcessing(false);
        this.fragment.onOperationFinished();
        // The refresh coroutine is launched in the fragment's lifecycle scope even after a failed
        // rename, and it is cancelled along with that scope.
        if (refresh) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAction(this.fragment, null));
        }
        return Unit.INSTANCE;
    }

    public RenameAction(IFile file, FileOperationFragment fragment, boolean refresh) {
        super(1);
        this.file = file;
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
