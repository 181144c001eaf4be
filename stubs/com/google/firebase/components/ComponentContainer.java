// Stand-in for Firebase's ComponentContainer (firebase-components), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private: the members
// app.ui.ComponentRegistrar calls.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);
}
