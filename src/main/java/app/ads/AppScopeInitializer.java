/*
 * Builds a coroutine scope the same way as AdManagerScopeInitializer: main dispatcher,
 * SupervisorJob and AdManager's exception handler. Reading that handler also triggers AdManager's
 * static initialization.
 */
package app.ads;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AppScopeInitializer extends Lambda implements Function0 {

    public static final AppScopeInitializer INSTANCE = new AppScopeInitializer();

    public AppScopeInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        CoroutineContext context = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));

        return CoroutineScopeKt.CoroutineScope(context.plus(AdManager.exceptionHandler));
    }
}
