/*
 * Keeps the most recent device location for callers to poll. The constructor seeds it with the
 * last known fix from the best enabled provider for a fine-accuracy criteria. It then registers a
 * listener for GPS updates, which overwrites the field on each fix. getLocation may return null
 * until a fix arrives. requestLocationUpdates is given no Looper, so the constructor must run on a
 * thread that has one.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GpsUtil {

    /**
     * Null until a fix arrives, and null again after GPS is disabled.
     */
    private Location location = null;
    private LocationManager locationManager = null;
    private Context context = null;

    public GpsUtil(Context context) {
        this.context = context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        String provider = getProvider();
        if (provider != null) {
            location = locationManager.getLastKnownLocation(provider);
        }
        // Always listens to the GPS provider, whichever provider seeded the value. Updates come at
        // most every 2000 ms and after at least 10 m of movement.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, locationListener);
    }

    /**
     * A field initializer runs before the constructor body, so this listener exists when the
     * constructor registers it.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            // Re-seeds from that provider's last known fix. A null result keeps the current value.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                GpsUtil.this.location = location;
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // getLocation returns null until the next fix arrives.
            GpsUtil.this.location = null;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                GpsUtil.this.location = location;
            }
        }
    };


    public Location getLocation() {
        return this.location;
    }

    /**
     * Stops the GPS updates that the constructor requested.
     */
    public void removeUpdates() {
        locationManager.removeUpdates(locationListener);
    }


    private String getProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // true limits the choice to enabled providers, so this returns null when none is enabled,
        // and the constructor then skips seeding.
        return locationManager.getBestProvider(criteria, true);
    }


}
