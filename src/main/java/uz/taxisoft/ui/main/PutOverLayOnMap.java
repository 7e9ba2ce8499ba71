package uz.taxisoft.ui.main;

import android.content.Context;
import android.graphics.Bitmap;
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

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Point point = new Point();

        // The int constructor takes microdegrees, so latitude 41.311 becomes 41311000. Digits past
        // the sixth decimal are truncated.
        GeoPoint geoPoint = new GeoPoint((int) (driverDto.getLatitude() * 1E6), (int) (driverDto.getLongitude() * 1E6));

        // Uses mapView's current projection, so the icon follows the map's pans and zooms.
        mapView.getProjection().toPixels(geoPoint, point);

        // The bitmap's centre sits on the driver's point. The bitmap is decoded again on every
        // draw.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.im_map_car);
        canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight() / 2f,
                new Paint());
    }
}
