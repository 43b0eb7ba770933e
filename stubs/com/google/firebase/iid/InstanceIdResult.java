// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid, not on the class
// path here): the push token of the instance.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {

  @NonNull String getToken();
}
