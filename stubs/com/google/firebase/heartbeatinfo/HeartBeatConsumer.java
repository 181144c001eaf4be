// Stand-in for Firebase's HeartBeatConsumer (firebase-common), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
