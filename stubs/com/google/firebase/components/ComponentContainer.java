// Stand-in for Firebase's ComponentContainer (firebase-components), which no registry here serves: the members
// app.ui.ComponentRegistrar calls.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);
}
