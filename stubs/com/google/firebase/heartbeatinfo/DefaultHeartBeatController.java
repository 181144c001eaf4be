// Stand-in for Firebase's DefaultHeartBeatController (firebase-common), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private: the
// constructor app.ui.ComponentRegistrar calls; it does nothing.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;

public class DefaultHeartBeatController {
    /**
     * Ignores every argument, unlike Firebase's controller, which keeps them to record heartbeats.
     */
    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
            Provider<UserAgentPublisher> userAgentProvider) {
    }
}
