package ui2;

import collections.ArrayAsCollection;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.s_2;

import com.galtavel.filemanager.cleaner.entity.FileImpl;
import com.galtavel.filemanager.cleaner.entity.IFile;

import common.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import results.ResultKt;

import core.Result;
import core.Unit;

/**
 * Confirm callback of the rename dialog; its argument is the new name.
 */
public final class RenameAction extends Lambda implements Function1 {
    public final IFile $file;
    public final FileOperationFragment this$0;
    public final boolean refresh;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        IFile file = $file;
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            String str2 = file.getFile().getParent() + '/' + str;
            FileImpl fileImpl = new FileImpl(new File(str2));
            file.renameTo(fileImpl);
            IFile[] iFileArr = {file, fileImpl};
            // Both the old and the new entries are reported as changed.
            FileSizeFormatter.notifyChanged(new ArrayList<>(new ArrayAsCollection(iFileArr, true)));
        } catch (Throwable th) {
            Throwable exceptionOrNull = Result.exceptionOrNull(ResultKt.createFailure(th));
            if (exceptionOrNull != null) {
                exceptionOrNull.printStackTrace();
            }
        }
        // Runs whether or not the rename threw.
        this.this$0.setProcessing(false);
        this.this$0.onOperationFinished();
        // A RefreshAction is started only when refresh is true, and only after the finish hook has
        // run.
        if (refresh) {
            m_2.e(s_2.d(this.this$0), null, 0, new RefreshAction(this.this$0, null), 3, null);
        }
        return Unit.INSTANCE;
    }

    public RenameAction(IFile file, FileOperationFragment fileOperationFragment, boolean z) {
        super(1);
        this.$file = file;
        this.this$0 = fileOperationFragment;
        this.refresh = z;
    }
}
