// Stand-in for Firebase's Provider (firebase-components), which no registry here serves.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
