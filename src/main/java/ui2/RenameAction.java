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
            FileSizeFormatter.notifyChanged(new ArrayList<>(Arrays.asList(iFileArr)));
        } catch (Throwable th) {
            Object failure = ResultKt.createFailure(th);
            Throwable exceptionOrNull = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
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
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAction(this.this$0, null));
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
