package app.work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import taskexecutor.WorkManagerTaskExecutor;
import workimpl.WorkContinuationImpl;
import app.work.WorkManagerImpl;
import workutils.EnqueueRunnable;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    // This method relies on the instance being a WorkManagerImpl, because the cast fails for any
    // other subclass.
    public Operation enqueue(WorkRequest workRequest) {
        List<WorkRequest> list = Collections.singletonList(workRequest);
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManagerImpl, list);
        // If the continuation is already enqueued, nothing is scheduled: a warning listing its ids
        // is logged and its existing operation is returned.
        if (!continuation.enqueued) {
            EnqueueRunnable enqueueRunnable = new EnqueueRunnable(continuation);
            ((WorkManagerTaskExecutor) workManagerImpl.taskExecutor).executor.execute(enqueueRunnable);
            // The returned Operation is taken from the runnable handed to the task executor.
            continuation.operation = enqueueRunnable.operation;
        } else {
            Logger.getInstance().warning(WorkContinuationImpl.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.ids)));
        }
        return continuation.operation;
    }
}
