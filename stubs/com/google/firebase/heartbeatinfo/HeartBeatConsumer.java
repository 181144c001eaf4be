// Stand-in for Firebase's HeartBeatConsumer (firebase-common), which no registry here serves.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
