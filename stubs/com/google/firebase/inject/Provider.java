// Stand-in for Firebase's Provider (firebase-components), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
