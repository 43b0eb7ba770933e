// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid, not on the class
// path here): the instance id and its push token.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {

  @NonNull String getId();

  @NonNull String getToken();
}
