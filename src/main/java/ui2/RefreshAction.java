/*
 * A two-argument suspend lambda that waits one second and then calls the fragment's
 * onOperationFinished; label tracks whether the wait has started.
 */
package ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 * Launched by RenameAction when refresh is true: once the media store has had time to scan the
 * renamed paths, the fragment's lists are loaded again.
 */
public final class RefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileOperationFragment fragment;
    public int label;

    public RefreshAction(FileOperationFragment fragment, Continuation<? super RefreshAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // create builds a fresh instance for each launch, so every run starts with label 0.
        return ((RefreshAction) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered on resume, such as cancellation during the delay, is rethrown here,
        // so the fragment is not called.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // When delay suspends, the coroutine machinery calls invokeSuspend again afterwards
            // with label 1; if it completes at once, control falls through.
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        fragment.onOperationFinished();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshAction(fragment, (Continuation) continuation);
    }
}
