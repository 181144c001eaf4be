// Stand-in for Firebase's ComponentFactory (firebase-components), which no registry here serves. The app only
// implements it (app.ui.ComponentRegistrar); nothing calls it.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
