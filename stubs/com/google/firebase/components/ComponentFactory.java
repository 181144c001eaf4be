// Stand-in for Firebase's ComponentFactory (firebase-components), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private. The app only
// implements it (app.ui.ComponentRegistrar); nothing calls it.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
