// Stand-in for osmbonuspack's Road (the library is not served by any registry here): the points
// of a route.
package org.osmdroid.bonuspack.routing;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class Road {

    public ArrayList<GeoPoint> mRouteHigh = new ArrayList<>();
}
