package com.loopeer.android.apps.debonus.event;

/**
 * Carries no data, so the one shared instance serves every use.
 */
public class LocationPermissionGranted {
    public static final LocationPermissionGranted instance = new LocationPermissionGranted();
}
