// Stand-in for osmbonuspack's OSRMRoadManager (the library is not served by any registry here,
// and no routing service may be reached): the road runs straight along the given waypoints.
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class OSRMRoadManager extends RoadManager {

    public OSRMRoadManager(Context context, String userAgent) {
    }

    @Override
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        Road road = new Road();
        road.mRouteHigh.addAll(waypoints);
        return road;
    }
}
