package com.loopeer.android.apps.debonus.event;

/**
 * Carries no data, so the one shared instance serves every use.
 */
public class LocationPermissionDenied {
    public static final LocationPermissionDenied instance = new LocationPermissionDenied();
}
