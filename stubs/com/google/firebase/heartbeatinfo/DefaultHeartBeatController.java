// Stand-in for Firebase's DefaultHeartBeatController (firebase-common), which no registry here serves: the
// constructor app.ui.ComponentRegistrar calls; it does nothing.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;

public class DefaultHeartBeatController {
    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
            Provider<UserAgentPublisher> userAgentProvider) {
    }
}
