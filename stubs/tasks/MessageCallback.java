// Stand-in for a Google Play services internal (not served): the future callback that
// androidx.lifecycle.DeviceUtils.registerListener adds to a task, named by a key. Does nothing.
package tasks;

import com.google.common.util.concurrent.FutureCallback;

public final class MessageCallback implements FutureCallback<Object> {
    public MessageCallback(String key, int kind) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
