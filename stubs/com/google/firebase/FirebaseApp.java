// Stand-in for FirebaseApp (firebase-common), not the served library, whose DefaultHeartBeatController keeps the constructor that app.ui.ComponentRegistrar calls private: only the member
// app.ui.ComponentRegistrar calls.
package com.google.firebase;

public class FirebaseApp {
    public String getPersistenceKey() {
        // Always returns an empty key, unlike Firebase's, which builds it from the app name and
        // application ID.
        return "";
    }
}
