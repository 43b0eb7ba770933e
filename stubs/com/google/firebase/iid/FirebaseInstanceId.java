// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid, not on the class
// path here; the push-token service cannot be reached): gives a push token made on this machine
// (random, fixed for the life of the process), as an already completed Task.
package com.google.firebase.iid;

import android.util.Base64;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class FirebaseInstanceId {

  private static FirebaseInstanceId instance;

  private final String token;

  private FirebaseInstanceId() {
    SecureRandom random = new SecureRandom();
    byte[] idBytes = new byte[8];
    random.nextBytes(idBytes);
    byte[] tokenBytes = new byte[105];
    random.nextBytes(tokenBytes);
    int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    String id = Base64.encodeToString(idBytes, flags);
    token = id + ":" + Base64.encodeToString(tokenBytes, flags);
  }

  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) instance = new FirebaseInstanceId();
    return instance;
  }

  @NonNull public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(new InstanceIdResult() {
      @NonNull @Override public String getToken() {
        return token;
      }
    });
  }
}
