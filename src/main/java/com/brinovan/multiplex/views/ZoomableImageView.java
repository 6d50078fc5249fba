/*
 * Shows a bitmap that can be pinch-zoomed, panned, flung and double-tapped, by driving an
 * ImageView in MATRIX scale type through one shared Matrix. onMeasure fits the bitmap into the
 * view, centres it and resets the relative zoom to 1. The fit size, margins and overflow it stores
 * are what later pans and zooms clamp against. Touch events go first to a ScaleGestureDetector and
 * a GestureDetector, then through onTouch, which pans, counts taps and maps a tap to bitmap
 * pixels. Pinches and animateZoom (through setZoom) both change the zoom through scaleAt, and a
 * ToggleListener is told about sort, filter and reset states.
 */
package com.brinovan.multiplex.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import listener.PointCallback;
import listener.ToggleListener;

public class ZoomableImageView extends ImageView {
    /**
     * Serves both as the maximum relative zoom and, halved, as the 2.5x step used by animateZoom.
     */
    private static final int STANDARD_SCALE_COEFFICIENT = 5;

    // Touch modes
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private Matrix imageMatrix = new Matrix();

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * Holds one of NONE, DRAG or ZOOM; ZOOM lets a move pan even at minimum scale and blocks
     * flings.
     */
    private int touchMode = 0;
    /**
     * lastTouch follows the finger while panning so each move applies only its own delta;
     * downTouch keeps the press point for the tap test on release.
     */
    private PointF lastTouch = new PointF();
    private PointF downTouch = new PointF();

    private float minScale = 1f;
    private float maxScale = STANDARD_SCALE_COEFFICIENT;
    /**
     * Relative zoom where 1 means the whole bitmap fitted in the view, as set by onMeasure;
     * scaleAt keeps it within minScale..maxScale.
     */
    private float scale = minScale;
    private ToggleListener zoomListener;

    /**
     * Size of the displayed image at scale 1, that is the view size minus both centring margins.
     */
    private float fitWidth;
    private float fitHeight;
    private float viewWidth;
    private float viewHeight;
    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * How far the scaled image extends past the view on each axis, equal to fit size times scale
     * minus view size. It is negative when the image is smaller, and the translation is clamped to
     * -overflow..0.
     */
    private float overflowX;
    private float overflowY;
    /**
     * Margins that centre the fitted image at scale 1; one of them is 0 when the aspect ratios
     * differ.
     */
    private float offsetX;
    private float offsetY;
    private PointCallback clickListener;
    private boolean shouldMeasure = true;
    private int measureCount = 0;
    /**
     * Counts taps in zoom-out mode; onSingleTap resets the listener on every second tap.
     */
    int tapState = 0;
    private boolean zoomEnabled;
    /**
     * Stays true from press until the finger moves more than 3 px, so only still taps report a
     * point.
     */
    private boolean clickCandidate;
    private boolean zoomOutMode;

    /**
     * Reused buffer for the nine matrix values, so touch handling allocates no array per event.
     */
    private float[] matrixValues;

    public ZoomableImageView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());

        // Placeholder translation; onMeasure replaces the whole matrix with the fitted scale and
        // offsets.
        imageMatrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        // MATRIX scale type makes ImageView draw with imageMatrix instead of its own fitting.
        setScaleType(ImageView.ScaleType.MATRIX);

        setOnTouchListener((v, event) -> onTouch(v, event));
    }

    private void animateFling(final float x, final float y) {
        // The animated value is a per-frame fraction of the swipe, not a position. Each frame adds
        // another translation, starting at one fifth of the swipe and shrinking to 0, so the total
        // distance depends on how many frames run in 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1f / 5, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                float newX = x * fraction;
                float newY = y * fraction;
                translateWithinBounds(newX, newY);
            }
        });

        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void translateWithinBounds(float x, float y) {
        // Overflow is recomputed here because scale may have changed since it was last stored.
        overflowX = (viewWidth * scale - viewWidth) - (2 * offsetX * scale);
        overflowY = (viewHeight * scale - viewHeight) - (2 * offsetY * scale);

        imageMatrix.getValues(matrixValues);

        float matrixX = matrixValues[Matrix.MTRANS_X];
        float matrixY = matrixValues[Matrix.MTRANS_Y];

        // When the scaled image is narrower than the view, half the leftover width is taken as
        // padding and allowed for in the edge tests.
        float diffX = viewWidth - fitWidth * scale;
        float paddingX = diffX < 0 ? 0 : diffX / 2;
        // Limits x so the left edge stays within -overflowX..0 after padding. A move past the
        // right limit snaps to it, and a move past 0 cancels the current translation.
        if ((matrixX + x - paddingX) <= -overflowX) {
            x = -(overflowX + matrixX + paddingX);
        } else if ((matrixX + x - paddingX) >= 0) {
            x = -matrixX;
        }

        float diffY = viewHeight - fitHeight * scale;
        float paddingY = diffY < 0 ? 0 : diffY / 2;
        if ((matrixY + y - paddingY) <= -overflowY) {
            y = -(overflowY + matrixY + paddingY);
        } else if ((matrixY + y - paddingY) >= 0) {
            y = -matrixY;
        }

        imageMatrix.postTranslate(x, y);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    /**
     * The detectors see every event first, so pinch and fling callbacks can change scale,
     * touchMode or the matrix before this switch runs.
     */
    private boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // Translation is read before this event's changes and used both for clamping and for
        // mapping a tap to bitmap pixels.
        imageMatrix.getValues(matrixValues);
        float matrixX = matrixValues[Matrix.MTRANS_X];
        float matrixY = matrixValues[Matrix.MTRANS_Y];

        PointF currentPoint = new PointF(event.getX(), event.getY());

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                downTouch.set(lastTouch);
                touchMode = DRAG;

                if(zoomEnabled){
                    // With maxScale 5 the threshold is 1.25, so a press at or near fitted size
                    // counts as zoom-out mode, where releases count taps instead of reporting
                    // points.
                    if (scale <= (maxScale / 4)) {
                        zoomOutMode = true;
                    } else zoomOutMode = false;
                }
                clickCandidate = true;

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // getX returns the first pointer's position, so the pan reference is reset to it
                // and no jump occurs when the second finger lands.
                lastTouch.set(event.getX(), event.getY());
                downTouch.set(lastTouch);
                touchMode = ZOOM;
                break;

            case MotionEvent.ACTION_MOVE:
                // Отменяем клик, если палец двинулся
                if(clickCandidate && ((Math.abs(currentPoint.x - lastTouch.x) > 3) || (Math.abs(currentPoint.y - lastTouch.y) > 3))){
                    clickCandidate = false;
                }

                // At fitted scale a one-finger drag does nothing, because the whole image is
                // already visible.
                if ((touchMode == ZOOM) || (touchMode == DRAG && scale > minScale)) {
                    float deltaX = currentPoint.x - lastTouch.x;
                    float deltaY = currentPoint.y - lastTouch.y;

                    // Rounding keeps tiny float errors from sending an image that exactly fills
                    // the view into the narrower-than-view branches.
                    float fitWidth = Math.round(this.fitWidth * scale);
                    float fitHeight = Math.round(this.fitHeight * scale);
                    // An image narrower than the view stays centred horizontally and may move only
                    // vertically, clamped to -overflowY..0.
                    if (fitWidth < viewWidth) {
                        deltaX = 0;
                        if (matrixY + deltaY > 0) deltaY = -matrixY;
                        else if (matrixY + deltaY < -overflowY) deltaY = -(overflowY + matrixY);
                    } else if (fitHeight < viewHeight) {
                        deltaY = 0;
                        // Assumes a listener was set through setOnZoomListener before dragging
                        // reaches this branch or the next.
                        zoomListener.setSortEnabled(true);
                        if (matrixX + deltaX > 0) deltaX = -matrixX;
                        else if (matrixX + deltaX < -overflowX) deltaX = -(overflowX + matrixX);
                    } else {
                        zoomListener.setFilterEnabled(false);
                        if (matrixX + deltaX > 0) deltaX = -matrixX;
                        else if (matrixX + deltaX < -overflowX) deltaX = -(overflowX + matrixX);

                        if (matrixY + deltaY > 0) deltaY = -matrixY;
                        else if (matrixY + deltaY < -overflowY) deltaY = -(overflowY + matrixY);
                    }

                    imageMatrix.postTranslate(deltaX, deltaY);
                    lastTouch.set(currentPoint.x, currentPoint.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                touchMode = NONE;
                // The distance is measured from the press point, not from lastTouch, because
                // lastTouch moves during a pan.
                int xDiff = (int) Math.abs(currentPoint.x - downTouch.x);
                int yDiff = (int) Math.abs(currentPoint.y - downTouch.y);

                if (xDiff < 3 && yDiff < 3 && zoomOutMode) performClick();

                if (zoomOutMode) onSingleTap();
                else {
                    if (!clickCandidate) break;
                    view.performClick();

                    if (clickListener != null) {
                        // Inverts the matrix; MSCALE_X is used for both axes because scaling is
                        // always uniform. Example: scale 1.6, translation 100, tap at x 420 gives
                        // bitmap x (420 - 100) / 1.6 = 200.
                        Point imageCoordinates = new Point(
                                (int) ((event.getX() - matrixX) / matrixValues[Matrix.MSCALE_X]),
                                (int) ((event.getY() - matrixY) / matrixValues[Matrix.MSCALE_X])
                        );
                        clickListener.onPointSelected(imageCoordinates);
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
        }

        setImageMatrix(imageMatrix);
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true; // indicate event was handled
    }

    private void onZoomAnimation(ValueAnimator animator) {
        float scale = (float) animator.getAnimatedValue();
        setZoom(scale);
    }

    private void scaleAt(float scaleFactor, float focusX, float focusY) {
        float previousScale = scale;
        // Clamps the result and rewrites the factor so the matrix lands exactly on the limit.
        // Example: scale 4 with factor 1.5 gives 6, which is capped at 5, and the factor becomes 5
        // / 4 = 1.25.
        scale *= scaleFactor;
        if (scale > maxScale) {
            scale = maxScale;
            scaleFactor = maxScale / previousScale;
        } else if (scale < minScale) {
            scale = minScale;
            scaleFactor = minScale / previousScale;
        }

        overflowX = (viewWidth * scale - viewWidth) - (2 * offsetX * scale);
        overflowY = (viewHeight * scale - viewHeight) - (2 * offsetY * scale);

        // While the image fits the view on either axis it is scaled about the view centre, keeping
        // it centred on that axis. When shrinking, only the axis that still overflows is pulled
        // back so no gap opens at an edge.
        if (fitWidth * scale <= viewWidth || fitHeight * scale <= viewHeight) {
            imageMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);

            if (scaleFactor < 1) {
                imageMatrix.getValues(matrixValues);
                float matrixX = matrixValues[Matrix.MTRANS_X];
                float matrixY = matrixValues[Matrix.MTRANS_Y];

                if (scaleFactor < 1) {
                    if (Math.round(fitWidth * scale) < viewWidth) {
                        if (matrixY < -overflowY)
                            imageMatrix.postTranslate(0, -(overflowY + matrixY));
                        else if (matrixY > 0)
                            imageMatrix.postTranslate(0, -matrixY);
                    } else {
                        if (matrixX < -overflowX)
                            imageMatrix.postTranslate(-(overflowX + matrixX), 0);
                        else if (matrixX > 0)
                            imageMatrix.postTranslate(-matrixX, 0);
                    }
                }
            }
        } else {
            // Once the image covers the view it zooms about the pinch focus. When shrinking, both
            // axes are clamped back into -overflow..0.
            imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

            imageMatrix.getValues(matrixValues);
            float matrixX = matrixValues[Matrix.MTRANS_X];
            float matrixY = matrixValues[Matrix.MTRANS_Y];

            if (scaleFactor < 1) {
                if (matrixX < -overflowX)
                    imageMatrix.postTranslate(-(overflowX + matrixX), 0);
                else if (matrixX > 0)
                    imageMatrix.postTranslate(-matrixX, 0);

                if (matrixY < -overflowY)
                    imageMatrix.postTranslate(0, -(overflowY + matrixY));
                else if (matrixY > 0)
                    imageMatrix.postTranslate(0, -matrixY);
            }
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Marking ZOOM here makes onFling ignore this gesture and lets moves pan while
            // pinching.
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleAt(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Clears the tap count so the taps forming a double tap do not also count toward a
            // listener reset.
            tapState = 0;
            if(zoomEnabled) animateZoom(true);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent maybeStart, MotionEvent moveEvent, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            if (start == null || end == null || start.getPointerCount() > 1 || end.getPointerCount() > 1 ||
                    scaleDetector.isInProgress() || touchMode == ZOOM) {
                return false;
            }

            // A fling needs speed above 800 px/s and travel above 100 px on either axis. Example:
            // a fast 300 px swipe starts with a 60 px step that shrinks each frame.
            if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
                if (Math.abs(end.getX() - start.getX()) > 100 || Math.abs(end.getY() - start.getY()) > 100) {
                    float deltaX = end.getX() - start.getX();
                    float deltaY = end.getY() - start.getY();
                    animateFling(deltaX, deltaY);

                    return true;
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }


    public void onSingleTap() {
        // Alternates 0 and 1, so every second call resets the listener and returns the count to 0.
        if(tapState == 1) {
            zoomListener.reset();
            tapState = 0;
        } else if(tapState < 1) tapState++;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // After shouldMeasure is set false, three more passes still refit (count 0 to 3), then
        // passes are skipped so zoom survives layout. Each refit resets the zoom to 1.
        if (!shouldMeasure && measureCount > 2) return;
        else if (!shouldMeasure) measureCount++;

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        float scaleX = viewWidth / bitmapWidth;
        float scaleY = viewHeight / bitmapHeight;
        // The smaller ratio fits the whole bitmap. Example: a 1000x800 view with a 500x500 bitmap
        // gives 1.6, shown at 800x800 with offsetX 100 and offsetY 0.
        float scale = Math.min(scaleX, scaleY);

        imageMatrix.setScale(scale, scale);
        setImageMatrix(imageMatrix);

        this.scale = 1f;

        float paddingY = viewHeight - bitmapHeight * scale;
        float paddingX = viewWidth - bitmapWidth * scale;

        offsetY = paddingY / 2;
        offsetX = paddingX / 2;

        imageMatrix.postTranslate(offsetX, offsetY);

        fitWidth = viewWidth - 2 * offsetX;
        fitHeight = viewHeight - 2 * offsetY;

        overflowX = (viewWidth * this.scale - viewWidth) - (2 * offsetX * this.scale);
        // At scale 1 this is minus twice the margin, -200 and 0 in the example above.
        overflowY = (viewHeight * this.scale - viewHeight) - (2 * offsetY * this.scale);

        setImageMatrix(imageMatrix);
    }

    public void setZoomEnabled(boolean zoomEnabled, boolean filterEnabled) {
        this.zoomEnabled = zoomEnabled;
        // Enabling zoom also starts in zoom-out mode until the next press re-evaluates it.
        this.zoomOutMode = zoomEnabled;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void animateZoom(boolean in){
        if(!in) tapState = 0;

        float newScale;
        // Steps by 2.5x, then clamps. Example: from 1 it goes to 2.5, and from 2.5 it goes to
        // 6.25, capped at 5.
        if(in) newScale = scale * (0.5f * STANDARD_SCALE_COEFFICIENT);
        else newScale = scale / (0.5f * STANDARD_SCALE_COEFFICIENT);

        if(newScale > maxScale) newScale = maxScale;
        if(newScale < minScale) newScale = minScale;

        // Each frame passes an absolute scale to setZoom, which turns it into a relative factor
        // for scaleAt.
        ValueAnimator animator = ValueAnimator.ofFloat(scale, newScale);
        animator.addUpdateListener(animation -> onZoomAnimation(animation));

        animator.setDuration(400);
        animator.start();

        // The listener is told the target state at once, before the animation finishes. Because of
        // the clamping above, the else branch is reached only at minScale.
        if(zoomListener == null) return;
        if(newScale > minScale && newScale <= maxScale) {
            if(newScale == maxScale) zoomListener.setFilterEnabled(true);
            else zoomListener.setFilterEnabled(false);
        } else {
            if(newScale == minScale) zoomListener.setSortEnabled(true);
            else zoomListener.setSortEnabled(false);
        }
    }

    public void setZoom(float scale){
        // Converts the absolute target into a factor about the view centre. Example: from 2 to 3
        // the factor is 1.5.
        scaleAt(scale / this.scale, viewWidth / 2, viewHeight / 2);

        setImageMatrix(imageMatrix);
        invalidate();
    }

    public void setClickListener(PointCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // onMeasure needs these sizes to fit the image, so the bitmap should be set before layout.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setOnZoomListener(ToggleListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public void setShouldOnMeasureBeCalled(boolean shouldMeasure) {
        // Re-enabling also resets the pass counter so a later disable again allows three refits.
        if(shouldMeasure) measureCount = 0;
        this.shouldMeasure = shouldMeasure;
    }
}
