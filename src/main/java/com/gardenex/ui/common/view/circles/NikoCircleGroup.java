/*
 * Lays out a row of NikoCircle children labelled 1 to n and reports taps through one listener. The
 * circles are built once, from styled attributes, in the attribute constructor. The setters then
 * restyle or relabel the existing circles, so they depend on that build. A click on any circle
 * records a 1-based position, or -1 when that circle ends up unselected, notifies the listener and
 * then deselects every other circle. setSelectedCircle takes a 0-based index and goes through the
 * same click path.
 */
package com.gardenex.ui.common.view.circles;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.gardenex.AppResources;
import com.gardenex.utils.Log;
import com.gardenex.utils.ViewUtils;

public class NikoCircleGroup extends LinearLayout {

    private NikoCircle[] circles;
    /**
     * Holds the 1-based position of the last clicked circle if it stayed selected, else -1.
     */
    private int selectedCircle = -1; // position
    private int circleSize, circleMargin;
    private float textSize;
    private int circleCount;

    private OnClickCircleListener listener;

    public NikoCircleGroup(Context context) {
        super(context);
    }

    public NikoCircleGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public void setOnClickCircleListener(OnClickCircleListener listener) {
        this.listener = listener;
    }

    /**
     * Takes colour resource ids, resolved once per circle, not colour values.
     */
    public void setColors(int colorCircleUnselected, int colorCircleSelected, int colorTextUnselected, int colorTextSelected) {
        for (NikoCircle nikoCircle : circles) {
            nikoCircle.setCircleUnselectedColor(getResources().getColor(colorCircleUnselected));
            nikoCircle.setCircleSelectedColor(getResources().getColor(colorCircleSelected));
            nikoCircle.setTextUnselectedColor(getResources().getColor(colorTextUnselected));
            nikoCircle.setTextSelectedColor(getResources().getColor(colorTextSelected));
        }
    }

    /**
     * Index is 0-based; -1 or an index of at least the circle count is ignored. select() fires the
     * click handler, so setSelectedCircle(2) leaves getSelectedCircle() at 3 and the other circles
     * cleared.
     */
    public void setSelectedCircle(int selectedCircle) {
        if (selectedCircle != -1 && selectedCircle < circles.length) {
            circles[selectedCircle].select();
        }
    }

    /**
     * The size is in sp and is converted to pixels for each circle.
     */
    public void setSizeText(int size) {
        for (NikoCircle nikoCircle : circles) {
            nikoCircle.setTextSize(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            size,
                            getResources().getDisplayMetrics()
                    )
            );
        }
    }

    /**
     * The count must match the circle count exactly, otherwise the exception is thrown before any
     * label changes.
     */
    public void setTexts(String... values) {
        if (values.length != circles.length) {
            throw new ArrayIndexOutOfBoundsException();
        }

        for (int j = 0; j < circles.length; j++) {
            circles[j].setText(values[j]);
        }
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleables.NikoCircleGroup);

        // Defaults are 70 for the circle size, 18 for the text and 16 for the gap, each run
        // through ViewUtils, and 4 circles.
        this.circleSize = typedArray.getDimensionPixelOffset(2, (int) ViewUtils.toDp(getResources(), 70.0f));
        this.textSize = typedArray.getDimension(3, (int) ViewUtils.toSp(getResources(), 18.0f));
        this.circleMargin = typedArray.getDimensionPixelOffset(1, (int) ViewUtils.toDp(getResources(), 16.0f));
        this.circleCount = typedArray.getInteger(0, 4);

        // Must come after the size fields are read, since createCircles uses them.
        this.circles = createCircles();

        for (int k = 0; k < circles.length; k++) {
            NikoCircle nikoCircle = circles[k];
            int finalK = k;
            nikoCircle.setOnClickListener(v -> {
                // NikoCircle has already toggled itself before performClick, so tapping a selected
                // circle reports -1. Tapping the second circle (index 1) reports 2.
                selectedCircle = nikoCircle.isCircleSelected() ? (finalK + 1) : -1;

                if (listener != null) {
                    listener.onCircleClick(selectedCircle);
                }

                // Runs after the listener; deselect() fires no click, so this never re-enters the
                // handler.
                deselectOthers(finalK);
            });
        }

        typedArray.recycle();
    }

    public int getSelectedCircle() {
        return selectedCircle;
    }

    private NikoCircle[] createCircles() {
        // Clearing the children first keeps the child views and the circles array in step.
        this.removeAllViews();

        NikoCircle[] circles = new NikoCircle[circleCount];
        for (int j = 0; j < circles.length; j++) {

            NikoCircle nikoCircle = new NikoCircle(getContext());

            // A fixed square with weight 0, so the circles keep their size instead of stretching.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(circleSize, circleSize, 0.0f);
            // Only the last circle has no trailing gap; with 4 circles of 70 and a gap of 16 the
            // row is 4*70 + 3*16 = 328 wide.
            lp.rightMargin = (j != (circleCount - 1)) ? circleMargin : 0;
            nikoCircle.setLayoutParams(lp);
            nikoCircle.setTextSize(textSize);
            nikoCircle.setText(String.valueOf(j + 1));

            circles[j] = nikoCircle;
            addView(nikoCircle);
        }

        return circles;
    }

    private void deselectOthers(int selectedItem) {
        for (int j = 0; j < circles.length; j++) {
            if (selectedItem != j) {
                Log.v("disable circle: " + j);
                circles[j].deselect();
            } else {
                Log.v("circle with position: " + selectedItem + " will not cleared");
            }
        }
    }

    /**
     * Receives the 1-based position, or -1 when the tapped circle was deselected.
     */
    public interface OnClickCircleListener {
        void onCircleClick(int positionSelectedCircle);
    }

}
