/*
 * Base for trackers that hold the last known value of a system condition and push changes to
 * listeners. Subclasses supply readSystemState, startTracking and stopTracking. setValue records a
 * new value and posts it to a snapshot of the listeners on the main-thread executor, and
 * removeListener stops tracking once the last listener leaves. Both work under the instance lock
 * that guards listeners and currentValue.
 */
package constraints;

import android.content.Context;

import app.work.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.ConstraintListener;

public abstract class ConstraintTracker<T> {

    public static final String TAG = Logger.createTag("ConstraintTracker");

    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();

    /**
     * LinkedHashSet drops duplicate listeners and keeps insertion order, so dispatch follows the
     * order in which listeners were added.
     */
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T currentValue;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T readSystemState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // stopTracking runs only when the listener was present and its removal empties the
            // set; removing an unknown listener changes nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setValue(final T newValue) {
        synchronized (lock) {
            // Values equal by reference or by equals are ignored. So null to null is no change,
            // while null to a value, or a value to null, counts as one.
            if (currentValue != newValue
                    && (currentValue == null || !currentValue.equals(newValue))) {
                this.currentValue = newValue;
                // The copy taken under the lock lets the main-thread loop run without the lock,
                // unaffected by later removals.
                final List<ConstraintListener<T>> listenersList = new ArrayList<>(listeners);
                taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : listenersList) {
                            listener.onConstraintChanged(currentValue);
                        }
                    }
                });
            }
        }
    }
}
