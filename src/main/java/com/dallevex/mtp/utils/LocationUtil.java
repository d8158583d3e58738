/*
 * Picks the freshest last-known fix among enabled providers without requesting a new one,
 * returning null when nothing qualifies.
 */
package com.dallevex.mtp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * The device's last known location, taken from whichever provider knows the newest fix; null
 * without a location permission or a fix.
 */
public class LocationUtil {

    public static Location getLocation() {
        try {
            Context context = MTPApi.CONTEXT.getApplicationContext();
            // Either coarse or fine permission is enough; only when both are missing does it
            // return null.
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            // getProviders(true) lists only enabled providers; a strictly newer fix by getTime
            // replaces the current one, so on equal times the earlier provider's fix stays.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
