package uz.taxisoft.ui.main;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

import uz.taxisoft.R;
import uz.taxisoft.dto.DriverDto;

/**
 * Draws the car icon for one driver at driverDto's position.
 */
class PutOverLayOnMap extends Overlay {

    public Context context;

    public Projection projection;

    public DriverDto driverDto;

    public PutOverLayOnMap(Context ctx, Projection projection, DriverDto driverDto) {
        super(ctx);

        this.context = ctx;

        this.projection = projection;

        this.driverDto = driverDto;
    }

    public void draw(Canvas canvas, MapView mapView, boolean b) {
        Point point = new Point();

        // The int constructor takes microdegrees, so latitude 41.311 becomes 41311000. Digits past
        // the sixth decimal are truncated.
        GeoPoint geoPoint = new GeoPoint((int) (driverDto.getLatitude() * 1E6), (int) (driverDto.getLongitude() * 1E6));

        // Uses the projection given at construction, not mapView's current one.
        projection.toPixels(geoPoint, point);

        // The bitmap's top-left corner, not its centre, sits on the driver's point. The bitmap is
        // decoded again on every draw.
        canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.im_map_car), point.x, point.y,
                new Paint());
    }
}
