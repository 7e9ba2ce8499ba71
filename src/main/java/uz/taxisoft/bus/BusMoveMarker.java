package uz.taxisoft.bus;

import android.location.Location;

/**
 * Asks the map to centre on a location fix.
 */
public class BusMoveMarker {
    private final Location location;

    public BusMoveMarker(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
