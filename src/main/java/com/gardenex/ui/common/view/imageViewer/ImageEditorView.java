/*
 * Keeps its own Matrix as the image matrix. init sets it to cover the view, each drag adds a
 * translation to it, and getCroppedBitmap inverts it to map the window from view pixels back to
 * bitmap pixels. The window is a square of side twice the radius, centred in the view, and onDraw
 * dims everything outside its inscribed circle. Params is an inner class, so its setters can
 * redraw this view.
 */
package com.gardenex.ui.common.view.imageViewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows a picture under a crop window in the middle of the view; the user drags the picture to
 * place it. getCroppedBitmap gives the part of the picture inside the window.
 */
public class ImageEditorView extends AppCompatImageView {

    private final Params params = new Params();
    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shade = new Path();
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Kept so init and getCroppedBitmap know the picture's pixel size.
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Scales the picture to cover the view, centred; done again whenever the view's size changes. */
    public void init() {
        // Before layout the width is 0, so this does nothing; onSizeChanged calls it again once
        // the size is known.
        if (bitmap == null || getWidth() == 0) return;
        // The larger ratio makes both sides cover the view; e.g. a 1000×500 picture in a 500×500
        // view gives max(0.5, 1) = 1, and the x shift of (500 - 1000) / 2 = -250 centres it.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    public Params getParams() {
        return params;
    }

    /** The picture inside the window, its sides divided by scaleDown; null before a picture is set. */
    public Bitmap getCroppedBitmap(int scaleDown) {
        if (bitmap == null) return null;
        RectF area = window();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // The window's rectangle, now in bitmap pixels.
        inverse.mapRect(area);
        // Clamped to the bitmap, since after a drag the window can reach past the picture's edge;
        // with no overlap, width or height is 0 or less and the result is null.
        int left = Math.max(0, (int) area.left);
        int top = Math.max(0, (int) area.top);
        int width = Math.min(bitmap.getWidth(), (int) area.right) - left;
        int height = Math.min(bitmap.getHeight(), (int) area.bottom) - top;
        if (width <= 0 || height <= 0) return null;
        // The cut is the whole square around the window, not only its circle.
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        // Math.max keeps each side at least one pixel when scaleDown is larger than it.
        return Bitmap.createScaledBitmap(cropped, Math.max(1, width / scaleDown), Math.max(1, height / scaleDown), true);
    }

    private RectF window() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        return new RectF(cx - params.radius, cy - params.radius, cx + params.radius, cy + params.radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only moves translate. lastX and lastY update on every event, including the down event,
        // so the first move is measured from the touch point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shape starts null, so nothing is dimmed until setShape(HOLE) is called.
        if (params.shape != CropShape.HOLE) return;
        shade.reset();
        // With EVEN_ODD, the circle inside the rectangle becomes a hole, so only the area outside
        // it is shaded.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addCircle(getWidth() / 2f, getHeight() / 2f, params.radius, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
    }

    /** The crop window: its radius in pixels and its shape. */
    public class Params {
        private int radius;
        private CropShape shape;

        public void setRadius(int radius) {
            this.radius = radius;
            invalidate();
        }

        public void setShape(CropShape shape) {
            this.shape = shape;
            invalidate();
        }
    }
}
