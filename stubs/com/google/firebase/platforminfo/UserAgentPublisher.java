// Stand-in for Firebase's UserAgentPublisher (firebase-common), which no registry here serves.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
}
