/*
 * Deletes a list of files when a delete dialog is confirmed, reports the change through
 * FileSizeFormatter, and returns the owning fragment to its idle state.
 */
package ui2;

import com.galtavel.filemanager.cleaner.entity.IFile;

import util.FileSizeFormatter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;

public final class DeleteAction extends Lambda implements Function0 {
    public final List files;
    public final FileOperationFragment fragment;

    public DeleteAction(List files, FileOperationFragment fragment) {
        super(0);
        this.files = files;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object result;
        List<IFile> list = this.files;
        // A null list throws here, before any deletion and before the fragment is reset.
        Intrinsics.checkNotNullParameter(list, "files");
        // Any throwable stops the loop, so files after the failing one are not deleted and
        // notifyChanged is skipped. The error is only printed.
        try {
            for (IFile iFile : list) {
                iFile.delete();
            }
            FileSizeFormatter.notifyChanged(list);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            exceptionOrNull.printStackTrace();
        }
        // Runs whether or not deletion failed, so the fragment leaves the processing state either
        // way.
        this.fragment.setProcessing(false);
        this.fragment.onOperationFinished();
        return Unit.INSTANCE;
    }
}
