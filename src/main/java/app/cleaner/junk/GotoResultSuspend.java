package app.cleaner.junk;

import c9.d_2;

import e9.e_2;
import e9.h_2;

import k9.p_2;

import z8.j_2;

/**
 * Coroutine body that only sets progressState; p returns straight away and has no suspension
 * point.
 */
@e_2(c = "com.galtavel.filemanager.cleaner.viewmodel.CleanViewModel$gotoResult$1", f = "CleanViewModel.kt", l = {}, m = "invokeSuspend")
public final class GotoResultSuspend extends h_2 implements p_2 {

    public final CleanViewModel viewModel;

    public GotoResultSuspend(CleanViewModel viewModel, d_2<? super GotoResultSuspend> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object i(Object coroutineScope, Object continuation) {
        // Builds a fresh copy bound to the same viewModel and runs its body at once.
        return ((GotoResultSuspend) m(coroutineScope, (d_2) continuation)).p(j_2.a);
    }

    @Override
    public final Object p(Object obj) {
        x3.a_2.p(obj);
        // switch to the result state
        viewModel.progressState.f(new Integer(4));
        return j_2.a;
    }

    @Override
    public final d_2<j_2> m(Object obj, d_2<?> continuation) {
        // Each call returns a new instance, so one object is not run twice.
        return (d_2<j_2>) (d_2) new GotoResultSuspend(viewModel, (d_2) continuation);
    }
}
