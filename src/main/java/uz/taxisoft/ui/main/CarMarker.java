/*
 * osmdroid map marker that also carries a car number string; the one-argument constructor removes
 * the info window, while the two-argument one keeps Marker's default.
 */
package uz.taxisoft.ui.main;

import android.content.Context;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class CarMarker extends Marker {

    public String carNumber;

    public CarMarker(MapView mapView) {
        super(mapView);
        mInfoWindow = null;
    }

    public CarMarker(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }
}
