/*
 * Runs as the per-click action of a FolderTypeAdapter tile: each time the tile's click flow emits,
 * a new ClickCoroutine is made and reports the holder's current adapter position to the adapter's
 * clickCallback. It completes without suspending and returns Unit straight away.
 */
package app.adapter;

import app.recent.ui.BindingViewHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galtavel.filemanager.cleaner.fragment.adapter.FileTypeAdapter$onBindViewHolder$1$1", f = "FileTypeAdapter.kt", l = {}, m = "invokeSuspend")
public final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ FolderTypeAdapter adapter;
    public final /* synthetic */ BindingViewHolder holder;

    public ClickCoroutine(FolderTypeAdapter adapter, BindingViewHolder bindingViewHolder, Continuation<? super ClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
        this.holder = bindingViewHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickCoroutine(this.adapter, this.holder, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object value, Object continuation) {
        // A fresh instance is made per call, so no state carries over between clicks. The emitted
        // value is ignored.
        ClickCoroutine clickCoroutine = new ClickCoroutine(this.adapter, this.holder, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        // Read at click time, so a callback assigned after binding is still used; when it is null
        // the click is ignored.
        Function1 clickCallback = this.adapter.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(Integer.valueOf(this.holder.getAdapterPosition()));
        }
        return Unit.INSTANCE;
    }
}
