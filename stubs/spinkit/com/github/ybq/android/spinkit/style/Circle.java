// Stand-in for Android-SpinKit's Circle style (the library is not served by any registry here):
// a filled circle in the middle of its bounds, drawn while the view that holds it is visible.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {

    public Circle() {
        // amber: shows on the white splash and on the dark progress overlays alike
        paint.setColor(0xFFFFB300);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }
}
