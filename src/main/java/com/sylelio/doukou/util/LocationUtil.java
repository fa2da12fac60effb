/*
 * A lazily created, synchronized singleton around the system LocationManager. It reports the
 * freshest last-known fix among the enabled providers as "longitude,latitude" and never requests a
 * new fix.
 */
package com.sylelio.doukou.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位：取系统最近一次的位置，格式为"经度,纬度"
 */
public class LocationUtil {

    private static LocationUtil instance;

    private final LocationManager locationManager;

    private LocationUtil(Context context) {
        // Using the application context keeps the singleton from holding an activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    //调用前需已获得定位权限；没有可用位置时返回空串
    @SuppressLint("MissingPermission")
    public String getCurrentLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix wins by timestamp, so a fix one minute old beats one ten minutes old.
            // Ties keep the provider seen first.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? "" : best.getLongitude() + "," + best.getLatitude();
    }
}
