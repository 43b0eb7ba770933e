// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions 0.9/0.10, not served by
// any registry): asks the activity for runtime permissions and emits whether all were granted.
// Permissions already granted give true at once; the others are requested through a headless
// fragment whose onRequestPermissionsResult gives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.Observable;

public class RxPermissions {

  static final String TAG = "RxPermissions";

  private final FragmentActivity activity;

  public RxPermissions(@NonNull FragmentActivity activity) {
    this.activity = activity;
  }

  /** Emits once: true when every permission is granted (after asking for the missing ones). */
  public Observable<Boolean> request(final String... permissions) {
    return Observable.defer(() -> {
      if (permissions == null || permissions.length == 0) {
        return Observable.error(new IllegalArgumentException(
            "RxPermissions.request requires at least one input permission"));
      }
      if (isGranted(permissions)) return Observable.just(true);
      return getFragment().request(permissions);
    });
  }

  private boolean isGranted(String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission)
          != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  private RxPermissionsFragment getFragment() {
    FragmentManager fm = activity.getSupportFragmentManager();
    Fragment existing = fm.findFragmentByTag(TAG);
    if (existing instanceof RxPermissionsFragment) return (RxPermissionsFragment) existing;
    RxPermissionsFragment fragment = new RxPermissionsFragment();
    FragmentTransaction adding = fm.beginTransaction().add(fragment, TAG);
    try {
      adding.commitNow();
    } catch (IllegalStateException busy) {
      // Asked while the manager runs a transaction (a pager page's onViewCreated): the fragment is
      // added right after it and makes the request once created, as the library's does.
      adding.commit();
    }
    return fragment;
  }
}
