/*
 * Builds a horizontal row of square toggles numbered 1 to count, with sizes and count taken from
 * styled attributes when the row is created. Each item handles its own touch: it toggles its
 * state, then performs a click. The click listener reports the item to the
 * OnClickRectItemListener, then unselects every other item that is not disabled. Callers read the
 * choice through getSelectedItem or getValue. disableItem blocks an item so that it ignores
 * touches until unselectAll resets it.
 */
package com.gardenex.ui.common.view.rectItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gardenex.R;
import com.gardenex.AppResources;

import java.util.ArrayList;
import java.util.List;

public class RectItemSelector extends LinearLayout {


    /**
     * Called after the item has already toggled, so item.isStateSelect() tells whether this click
     * selected or cleared it. The value is the item's number, which is position + 1.
     */
    public interface OnClickRectItemListener {
        void onItemClick(RectItem item, int position, int value);
    }

    /**
     * Defaults used when an attribute is absent. The three sizes end up in pixels.
     */
    private int count = 4;

    private int itemSize = 100;
    private int numberTextSize = 20;
    private int itemSpacing = 16;

    private List<RectItem> items;

    private OnClickRectItemListener listener;


    public RectItemSelector(Context context) {
        super(context);

        loadAttributes(null);
    }


    public RectItemSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(attrs);
    }


    public void setOnClickRectItemListener(OnClickRectItemListener listener) {
        this.listener = listener;
    }


    /**
     * Called from both constructors; with null attrs the styled array yields the defaults. Items
     * must be built after the fields are read, because createItems counts and sizes them from
     * these fields. The row is built only here, so changing the fields later does not rebuild it.
     */
    private void loadAttributes(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.Styleables.RectItemSelector);
        try {

            // Index 0 feeds count, 1 the spacing, 2 the item size and 3 the number text size.
            count = a.getInteger(0, 4);
            itemSize = a.getDimensionPixelSize(2, 100);
            numberTextSize = a.getDimensionPixelSize(3, 20);
            itemSpacing = a.getDimensionPixelOffset(1, 16);

        } finally {
            // Recycling in finally returns the array even if a read throws.
            a.recycle();
        }

        items = createItems();

        for (int i = 0; i < items.size(); i++) {

            final RectItem item = items.get(i);
            // Final copies give each click listener its own item and index.
            final int position = i;

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onItemClick(item, position, item.getNumber());
                    }

                    // Runs after the listener, so during the callback the other items still hold
                    // their old states. Disabled items are skipped and stay disabled.
                    deselectOthers(item);
                }
            });

            addView(item);
        }
    }


    /**
     * -1 and positions at or past count are ignored.
     */
    public void disableItem(int position) {
        if (position != -1 && position < count) {
            items.get(position).disable();
        }
    }


    private void deselectOthers(RectItem item) {
        for (RectItem i : items) {
            if (i != item && i.getRectItemState() != RectItem.RectItemState.disable) {
                i.unselect();
            }
        }
    }


    /**
     * Unlike deselectOthers, this also resets disabled items to unselect, which makes them respond
     * to touch again.
     */
    public void unselectAll() {
        for (RectItem i : items) {
            i.unselect();
        }
    }


    public RectItem getSelectedItem() {

        for (RectItem item : items) {
            if (item.isStateSelect()) {
                return item;
            }
        }

        return null;
    }


    /**
     * Returns the number of the first selected item in row order, or -1 when none is selected.
     * Numbers start at 1, so -1 never matches a real value.
     */
    public int getValue() {

        for (RectItem item : items) {
            if (item.isStateSelect()) {
                return item.getNumber();
            }
        }

        return -1;
    }


    /**
     * With count 4 and itemSpacing 16 the right margins are 16, 16, 16 and 0, so the row is 4 ×
     * itemSize + 48 pixels wide and the last item ends flush. A count of 0 or less gives an empty
     * list.
     */
    private List<RectItem> createItems() {

        List<RectItem> items = new ArrayList<>();

        for (int i=1; i<=count; i++) {
            RectItem item = new RectItem(getContext());

            LayoutParams layoutParams = new LayoutParams(itemSize, itemSize, 0);
            layoutParams.rightMargin = (i == count) ? 0 : itemSpacing;

            item.setNumber(i);
            item.setSizeNumber(numberTextSize);
            item.setLayoutParams(layoutParams);

            items.add(item);
        }

        return items;
    }



    /**
     * One square cell whose state picks its fill, border and text colour in onDraw. It keeps its
     * number as text.
     */
    public static class RectItem extends View {

        int textSize = 25;

        private int viewWidth;
        private int viewHeight;

        private String numberText = "0";

        private Paint borderPaint;
        private Paint textPaint;

        private LinearGradient gradient;

        public enum RectItemState {
            select, unselect, disable
        }
        private RectItemState state = RectItemState.unselect;


        public RectItem(Context context) {
            super(context);

            initPaints();
        }

        /**
         * Does not redraw; onDraw applies the size to textPaint at the start of each pass, so the
         * change shows on the next draw.
         */
        public void setSizeNumber(int size) {
            textSize = size;
        }

        public RectItemState getRectItemState() {
            return state;
        }


        public void select() {
            state = RectItemState.select;
            postInvalidate();
        }


        public void unselect() {
            state = RectItemState.unselect;
            postInvalidate();
        }


        public void disable() {
            state = RectItemState.disable;
            postInvalidate();
        }


        public void setNumber(int number) {
            numberText = String.valueOf(number);
            postInvalidate();
        }


        public boolean isStateSelect() {
            return state == RectItemState.select;
        }


        /**
         * numberText is only set through String.valueOf or its "0" default, so the parse always
         * succeeds.
         */
        public int getNumber() {
            return Integer.valueOf(numberText);
        }


        private void initPaints() {

            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(5);

            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        /**
         * The gradient runs diagonally from the top-left corner to the bottom-right one. It is
         * rebuilt on each size change so it spans the current size, and only the select state uses
         * it.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            viewWidth = w;
            viewHeight = h;

            gradient = new LinearGradient(0, 0, w, h, Color.parseColor("#ec283a"), Color.parseColor("#FF4081"), Shader.TileMode.MIRROR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            textPaint.setTextSize(textSize);

            // One paint is shared across all states, so each case sets style, shader and colour.
            // If a case left the shader in place, the gradient, which overrides the colour, would
            // carry into the unselect or disable drawing.
            switch (state) {
                case select:
                    borderPaint.setStyle(Paint.Style.FILL);
                    borderPaint.setShader(gradient);
                    borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_500));
                    textPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                    break;
                case unselect:
                    borderPaint.setStyle(Paint.Style.STROKE);
                    borderPaint.setShader(null);
                    borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_500));
                    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_500));
                    break;
                case disable:
                    borderPaint.setStyle(Paint.Style.FILL);
                    borderPaint.setShader(null);
                    borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_300));
                    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_400));
                    break;
            }

            canvas.drawRect(0, 0,
                    viewWidth, viewHeight,
                    borderPaint);

            // ascent is negative. With ascent -20 and descent 5 the offset is 25/2 - 5 = 7.5,
            // which puts the baseline 7.5 px below the centre and centres the glyph box
            // vertically.
            float textOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
            canvas.drawText(numberText, viewWidth/2, viewHeight/2 + textOffset, textPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Returning false leaves a disabled item's gesture unconsumed, so the item never
            // toggles or clicks.
            if (getRectItemState() == RectItemState.disable) {
                return false;
            }

            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:

                    // The toggle happens on ACTION_DOWN, before performClick, so the click
                    // listener sees the new state. Tapping a selected item clears it.
                    if (isStateSelect()) {
                        unselect();
                    } else {
                        select();
                    }

                    invalidate();

                    return performClick();
            }

            // Consuming every other action keeps the rest of the gesture coming to this view.
            return true;
        }
    }

}
