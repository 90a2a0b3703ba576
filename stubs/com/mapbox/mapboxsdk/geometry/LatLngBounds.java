/*
 * Stand-in for the Mapbox Android SDK 4.2 LatLngBounds: a rectangle of latitudes and longitudes.
 */
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {

    private final double latNorth;

    private final double lonEast;

    private final double latSouth;

    private final double lonWest;

    private LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonWest() {
        return lonWest;
    }

    /**
     * The smallest bounds that hold every included point.
     */
    public static final class Builder {

        private double latNorth = -90;

        private double lonEast = -180;

        private double latSouth = 90;

        private double lonWest = 180;

        public Builder include(LatLng latLng) {
            latNorth = Math.max(latNorth, latLng.getLatitude());
            latSouth = Math.min(latSouth, latLng.getLatitude());
            lonEast = Math.max(lonEast, latLng.getLongitude());
            lonWest = Math.min(lonWest, latLng.getLongitude());
            return this;
        }

        /**
         * Unlike Mapbox, which throws InvalidLatLngBoundsException when fewer than two points were
         * included, this stub builds anyway: with none, north stays -90 and south 90.
         */
        public LatLngBounds build() {
            return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
        }
    }
}
