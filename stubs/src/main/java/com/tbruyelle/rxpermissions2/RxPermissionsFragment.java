// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2.RxPermissionsFragment), not served by Maven Central:
// a headless fragment that asks the system for permissions and hands each answer to the waiting callback.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final SparseArray<Callback> mPending = new SparseArray<>();
    private int mNextCode = 1;

    void request(String[] permissions, Callback callback) {
        int code = mNextCode++;
        mPending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = mPending.get(requestCode);
        if (callback == null) return;
        mPending.remove(requestCode);
        callback.onResult(permissions, grantResults);
    }
}
