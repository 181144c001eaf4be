/*
 * Builds AdManager's lazy coroutine scope from three parts: the main dispatcher, a SupervisorJob
 * so one failing child does not cancel the others, and AdManager's logging exception handler.
 */
package app.ads;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AdManagerScopeInitializer extends Lambda implements Function0 {

    public static final AdManagerScopeInitializer INSTANCE = new AdManagerScopeInitializer();

    public AdManagerScopeInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        CoroutineContext context = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));

        return CoroutineScopeKt.CoroutineScope(context.plus(AdManager.exceptionHandler));
    }
}
