/*
 * Callback that receives one selected android.graphics.Point.
 */
package listener;

import android.graphics.Point;

public interface PointCallback {
    void onPointSelected(Point selectedPoint);
}
