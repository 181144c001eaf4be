/*
 * Groups static helpers for XML pull parsing, hex digits, instant-app detection, coroutine startup
 * and waiting on futures, and acts as a Supplier whose get reads the current FlagStore instance.
 * The two static fields hold the instant-app answer together with the application context it was
 * computed for, and isInstantApp reads and writes them under the class lock.
 */
package app.pkg;

import android.content.Context;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import com.google.common.base.Supplier;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function2;

import flags.FlagRegistry;

import shared.FlagStore;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ScopeCoroutine;

import com.google.android.gms.common.util.PlatformVersion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * 一些通用的工具类
 */
public class CommonUtils implements Supplier<Object> {
    public static Context applicationContext;
    public static Boolean isInstantAppCache;

    public static final CommonUtils INSTANCE = new CommonUtils();

    public CommonUtils() {
    }

    public CommonUtils(int code, String text, long value) {
    }

    public static CompletableJob immediateVoidFuture(final Job value, int flags) {
        return new JobImpl(null);
    }

    /**
     * Scans attributes in order and returns the value of the first whose name matches exactly,
     * case included, or null when none does or the tag has no attributes.
     */
    public static String findAttributeValue(XmlPullParser parser,
            String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name)
            throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    /**
     * Lowercase digits indexed by value 0 to 15, so HEX_DIGITS[11] is 'b'.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Accepts either case; for example 'C' gives ('C' - 'A') + 10 = 12, while 'g' throws
     * IllegalArgumentException.
     */
    public static final int hexCharToInt(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            return (c - 'a') + 10;
        }
        if ('A' <= c && c <= 'F') {
            return (c - 'A') + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static synchronized boolean isInstantApp(Context context) {
        Context appContext = context.getApplicationContext();
        // The cached answer is reused only while the same application context object is passed in;
        // a different one forces a fresh check.
        if (applicationContext == null || isInstantAppCache == null || applicationContext != appContext) {
            isInstantAppCache = null;
            if (PlatformVersion.isAtLeastO()) {
                isInstantAppCache = appContext.getPackageManager().isInstantApp();
            } else {
                // Before Android O the PackageManager has no instant-app query, so the presence of
                // the instant apps runtime class on the class loader decides the answer.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    isInstantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    isInstantAppCache = Boolean.FALSE;
                }
            }
            applicationContext = appContext;
        }
        return isInstantAppCache;
    }

    public static final Object runOnLifecycle(Function2 block,
            Continuation continuation) {
        CoroutineContext coroutineContext = ((ContinuationImpl) continuation).getContext();
        ScopeCoroutine coroutine = new ScopeCoroutine(coroutineContext, continuation);
        // Runs block at once on the calling thread with the scope coroutine as receiver and
        // completion, returning its result or a suspension marker if it suspends; the continuation
        // must be a ContinuationImpl or the cast fails.
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        // An interrupt during get is recorded and the wait retried; once get returns or throws,
        // the thread's interrupt flag is set again, so callers still see the interrupt.
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException ignored) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public Object get() {
        Object store = FlagRegistry.holder;
        return FlagStore.instance.get()
                .read();
    }
}
