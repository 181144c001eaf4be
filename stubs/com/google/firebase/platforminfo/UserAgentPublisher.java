// Stand-in for Firebase's UserAgentPublisher (firebase-common), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private.
package com.google.firebase.platforminfo;

/**
 * Lacks getUserAgent(), which Firebase's interface declares.
 */
public interface UserAgentPublisher {
}
