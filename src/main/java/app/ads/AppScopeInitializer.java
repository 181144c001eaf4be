package app.ads;

import c9.CoroutineContext;
import k9.Function0;
import l9.Lambda;
import u9.Dispatchers;

/**
 * Builds a scope whose context includes AdManager.exceptionHandler. Reading that field runs
 * AdManager's static initializer.
 */
public final class AppScopeInitializer extends Lambda implements Function0 {

    public static final AppScopeInitializer INSTANCE = new AppScopeInitializer();

    public AppScopeInitializer() {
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
