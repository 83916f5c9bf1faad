package com.ixmenex.opal.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取最近一次定位的经纬度
 */
public class LocationUtil {
    /**
     * Returns "lng,lat" from the last known GPS or network fix, or "0.0,0.0" when there is none or
     * the location permission is missing.
     */
    public static String getLngAndLat(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (location == null) {
            return "0.0,0.0";
        }
        return location.getLongitude() + "," + location.getLatitude();
    }
}
