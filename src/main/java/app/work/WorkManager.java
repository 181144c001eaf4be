/*
 * Enqueues one work request by wrapping it in a continuation and running the enqueue step on the
 * background executor. This object must actually be a WorkManagerImpl, or the cast throws. The
 * method returns the operation that tracks the step, or null after logging a warning with the work
 * ids.
 */
package app.work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.Operation;
import androidx.work.WorkRequest;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    public Operation enqueue(WorkRequest workRequest) {
        List<WorkRequest> list = Collections.singletonList(workRequest);
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) (Object) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManagerImpl, list);
        // Only a continuation that is not yet enqueued is scheduled; otherwise null is returned,
        // so callers must handle a null Operation.
        if (!continuation.isEnqueued()) {
            EnqueueRunnable enqueueRunnable = new EnqueueRunnable(continuation);
            ((WorkManagerTaskExecutor) workManagerImpl.getWorkTaskExecutor()).executeOnBackgroundThread(enqueueRunnable);
            return enqueueRunnable.getOperation();
        } else {
            Logger.getInstance().warning(Logger.createTag("WorkContinuationImpl"), String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.getIds())));
        }
        return null;
    }
}
