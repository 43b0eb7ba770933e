// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions2:rxpermissions, not served by any
// registry): a view-less fragment that makes the permission requests and hands each result to the
// Observable waiting for it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

  private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
  private final SparseArray<String[]> waiting = new SparseArray<>();
  private int nextRequestCode = 42;

  public RxPermissionsFragment() {
    setRetainInstance(true);
  }

  Observable<Boolean> request(String[] permissions) {
    PublishSubject<Boolean> subject = PublishSubject.create();
    // Each call gets its own request code (counting up from 42, kept within 0 to 255) and its own
    // subject keyed by that code, unlike the library, which uses the one code 42 and keys its
    // subjects by permission.
    int requestCode = nextRequestCode++ & 0xff;
    pending.put(requestCode, subject);
    if (isAdded()) requestPermissions(permissions, requestCode);
    else waiting.put(requestCode, permissions);
    return subject;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    for (int i = 0; i < waiting.size(); i++) requestPermissions(waiting.valueAt(i), waiting.keyAt(i));
    waiting.clear();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PublishSubject<Boolean> subject = pending.get(requestCode);
    if (subject == null) return;
    pending.remove(requestCode);
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) granted = false;
    }
    subject.onNext(granted);
    subject.onComplete();
  }
}
