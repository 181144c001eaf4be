/*
 * Coroutine body tied to one CleanViewModel. Calling it as a two-argument function builds a fresh
 * instance through create, which keeps the same viewModel, and runs that instance at once with
 * Unit as the resume value.
 */
package app.cleaner.junk;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Coroutine body that only sets progressState; invokeSuspend returns straight away and has no suspension
 * point.
 */
@DebugMetadata(c = "com.galtavel.filemanager.cleaner.viewmodel.CleanViewModel$gotoResult$1", f = "CleanViewModel.kt", l = {}, m = "invokeSuspend")
public final class GotoResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CleanViewModel viewModel;

    public GotoResultSuspend(CleanViewModel viewModel, Continuation<? super GotoResultSuspend> continuation) {
        // Arity 2 matches the Function2 interface: the scope and the continuation that a coroutine
        // builder passes in.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((GotoResultSuspend) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the body runs only on a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(result);
        // switch to the result state
        viewModel.getProgressState().setValue(4);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each create call yields a new instance, so one launch never shares coroutine state with
        // another.
        return (Continuation<Unit>) (Continuation) new GotoResultSuspend(viewModel, (Continuation) continuation);
    }
}
