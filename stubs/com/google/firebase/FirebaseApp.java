// Stand-in for FirebaseApp (firebase-common), which no registry here serves: only the member
// app.ui.ComponentRegistrar calls.
package com.google.firebase;

public class FirebaseApp {
    public String getPersistenceKey() {
        return "";
    }
}
