// Stand-in for osmbonuspack's RoadManager (the library is not served by any registry here):
// finds a road through waypoints and turns a road into a map overlay.
package org.osmdroid.bonuspack.routing;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;

public abstract class RoadManager {

    public abstract Road getRoad(ArrayList<GeoPoint> waypoints);

    public static Polyline buildRoadOverlay(Road road) {
        Polyline polyline = new Polyline();
        polyline.setPoints(road.mRouteHigh);
        return polyline;
    }
}
