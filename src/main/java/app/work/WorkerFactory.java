/*
 * Instantiates a worker by class name through reflection, using its constructor that takes a
 * Context and a WorkerParameters. A failure to load the class or to build the instance is logged
 * as an error and yields null instead of throwing. A worker that reports it was already used is
 * rejected with an IllegalStateException, so the result is either a fresh worker or null.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerFactory {
    public static final String TAG = Logger.createTag("WorkerFactory");

    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        ListenableWorker worker;
        Class<? extends ListenableWorker> workerClass = null;
        try {
            // asSubclass throws ClassCastException when the named class is not a ListenableWorker,
            // and the catch below handles that the same way as a missing class.
            workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable e) {
            Logger.getInstance().error(TAG, Intrinsics.stringPlus("Invalid class: ", workerClassName), e);
        }
        if (workerClass == null) {
            worker = null;
        } else {
            try {
                // getDeclaredConstructor also finds non-public constructors, but without
                // setAccessible, newInstance on an inaccessible one throws, which lands in the
                // catch.
                Constructor<? extends ListenableWorker> declaredConstructor = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = declaredConstructor.newInstance(appContext, workerParameters);
            } catch (Throwable e) {
                Logger.getInstance().error(TAG, Intrinsics.stringPlus("Could not instantiate ", workerClassName), e);
                worker = null;
            }
        }
        if (worker != null && worker.isUsed()) {
            String message = String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.",
                    getClass().getName(), workerClassName);
            throw new IllegalStateException(message);
        }
        return worker;
    }
}
