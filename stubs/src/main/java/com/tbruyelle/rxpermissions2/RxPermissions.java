// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2.RxPermissions), not served by Maven Central.
// Permissions already granted are answered at once; the others are asked through the system dialog
// (a headless RxPermissionsFragment) and answered when it replies.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context mContext;
    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        mContext = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mContext = fragment.requireContext();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /**
     * With no permissions the stream completes at once with nothing, so request gives true, unlike
     * RxPermissions, which rejects an empty list with an exception.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                for (String p : permissions) emitter.onNext(new Permission(p, true, false));
                emitter.onComplete();
                return;
            }
            RxPermissionsFragment fragment = fragment();
            fragment.request(missing.toArray(new String[0]), (asked, results) -> {
                Map<String, Boolean> answers = new HashMap<>();
                for (int i = 0; i < asked.length && i < results.length; i++) {
                    answers.put(asked[i], results[i] == PackageManager.PERMISSION_GRANTED);
                }
                for (String p : permissions) {
                    boolean granted = !missing.contains(p) || Boolean.TRUE.equals(answers.get(p));
                    emitter.onNext(new Permission(p, granted, !granted && fragment.shouldShowRequestPermissionRationale(p)));
                }
                emitter.onComplete();
            });
        });
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
