package app.ads;

import c9.CoroutineContext;
import k9.Function0;
import l9.Lambda;
import u9.Dispatchers;

/**
 * Creates AdManager.scope on first access. Its context carries exceptionHandler, so ad-load
 * failures are only printed.
 */
public final class AdManagerScopeInitializer extends Lambda implements Function0 {

    public static final AdManagerScopeInitializer INSTANCE = new AdManagerScopeInitializer();

    public AdManagerScopeInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        CoroutineContext context = z9.m_2.a.plus(a6.a_2.a(null, 1));
        AdManager adManager = AdManager.INSTANCE;

        return x3.a_2.f(context.plus(AdManager.exceptionHandler));
    }
}
