/*
 * Draws a price as centered text, with an optional struck-through discount price beside it, in a
 * view whose height is the cost font's line height. Amounts and currency type come from XML
 * attributes or the setters. The setters clear the cached strings and request a redraw, and onDraw
 * rebuilds both strings from the stored numbers and measures their bounds before drawing. The
 * paints, the line height and both bounds rectangles are prepared once in initAttributes, which
 * both constructors call before any measure or draw.
 */
package com.gardenex.ui.common.view.costView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.gardenex.AppResources;
import com.gardenex.utils.Log;
import com.gardenex.utils.ViewUtils;

public class CostView extends View {

    private int cost = 0;
    private int discount = 0;
    private String costText;
    private Paint costPaint;
    Rect costBounds;
    private Paint discountPaint;
    /**
     * Selects the currency symbol appended to both amounts: 1 to 4 map to a symbol in
     * currencySymbol, and any other value gives no symbol.
     */
    private int rateType = 1;

    private int costColor = Color.RED;
    private int discountColor = Color.GRAY;

    private int costTextSize;
    private int discountTextSize;

    private String discountText;
    private Rect discountBounds;
    private int discountOffset = 0;

    /**
     * Line height of the cost paint (descent minus ascent), fixed at init; it is the view's
     * measured height and the reference for both baselines.
     */
    private float textHeight;
    private float costBaseline;
    private float discountBaseline;

    public CostView(Context context) {
        super(context);
        initAttributes(null);
    }

    public CostView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Only the number is stored here. The displayed texts are rebuilt from it on the next draw
     * (the discount's too, which is drawn only with a cost), and postInvalidate lets this be
     * called off the UI thread.
     */
    public void setCost(int cost) {
        costText = null;
        discountText = null;
        this.cost = cost;
        // применить заново данные
        postInvalidate();
    }

    public void setDiscount(int discount) {
        discountText = null;
        this.discount = discount;
        postInvalidate();
    }

    public int getCost() {
        return cost;
    }

    public int getDiscount() {
        return discount;
    }

    public int getRateType() {
        return rateType;
    }

    private void initAttributes(AttributeSet attrs) {
        Log.v("init: ");
        // Attributes are read by index into the CostView styleable array, so the indices below
        // must follow that array's order.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.Styleables.CostView);
        try {
            cost = a.getInteger(0, 0);
            rateType = a.getInt(7, 1);
            // Default sizes go through ViewUtils.toSp with 32 and 28 and are truncated to whole
            // pixels.
            costTextSize = a.getDimensionPixelSize(2, (int) ViewUtils.toSp(getResources(), 32.0F));
            costColor = a.getColor(1, Color.RED);

            discount = a.getInteger(3, 0);
            discountTextSize = a.getDimensionPixelSize(5, (int) ViewUtils.toSp(getResources(), 28.0F));
            discountOffset = a.getDimensionPixelSize(6, 0);
            discountColor = a.getColor(4, Color.GRAY);
        } finally {
            a.recycle();
        }

        costPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        costPaint.setTextAlign(Paint.Align.CENTER);
        costPaint.setColor(costColor);
        // STROKE draws the cost as outlined glyphs, while the discount below uses FILL.
        costPaint.setStyle(Paint.Style.STROKE);
        costPaint.setTextSize(costTextSize);
        costBounds = new Rect();
        Paint.FontMetrics metrics = costPaint.getFontMetrics();
        textHeight = metrics.descent - metrics.ascent;

        discountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        discountPaint.setTextAlign(Paint.Align.CENTER);
        discountPaint.setColor(discountColor);
        discountPaint.setStyle(Paint.Style.FILL);
        discountPaint.setTextSize(discountTextSize);
        discountPaint.setStrikeThruText(true);
        discountBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the cost text's line height whatever the parent's constraints or the discount
        // font size.
        setMeasuredDimension(widthMeasureSpec, (int) textHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.v("onDraw: " + "w: " + canvas.getWidth() + " h: " + canvas.getHeight());
        // A cost of 0 leaves costText and discountText null, so neither the cost nor a discount is
        // drawn.
        if (cost != 0) {
            // cost text
            costText = String.valueOf(cost + currencySymbol(rateType));
            // The text is drawn at textHeight/2 + costBaseline, which equals textHeight minus
            // descent, so the descent sits on the bottom edge; e.g. ascent -30 and descent 8 give
            // textHeight 38 and a baseline at y 30.
            costBaseline = (textHeight / 2) - costPaint.descent();
            costPaint.getTextBounds(costText, 0, costText.length(), costBounds);

            // discount
            if (discount != 0) {
                // The int is concatenated with the symbol, e.g. discount 200 and rateType 2 give
                // "200€"; String.valueOf just returns that string.
                discountText = String.valueOf(discount + currencySymbol(rateType));
                discountPaint.getTextBounds(discountText, 0, discountText.length(), discountBounds);
                // Half the discount line height minus its descent, added to textHeight/2 so the
                // discount line is vertically centered in the view.
                discountBaseline = (discountPaint.descent() - discountPaint.ascent()) / 2 - discountPaint.descent();
            }
        }

        if(costText != null) {
            canvas.drawText(costText, canvas.getWidth() / 2, (textHeight / 2) + costBaseline, costPaint);
        }
        Log.v("costBounds: " + costBounds.toShortString());
        Log.v("discountBounds: " + discountBounds.toShortString());
        Log.v("costBounds.centerX() " + costBounds.centerX());
        Log.v("costBounds.centerY() " + costBounds.centerY());
        Log.v("discountBounds.centerX() " + discountBounds.centerX());
        if (discountText != null) {
            // x starts at the view's center and is shifted left by the discountOffset attribute
            // and by terms from the measured bounds of both texts, so it changes with the text and
            // font.
            canvas.drawText(discountText,
                    (canvas.getWidth() / 2) - costBounds.centerX() + costBounds.centerY() - discountBounds.centerX() - discountBounds.centerY() - discountOffset,
                    (textHeight / 2) + discountBaseline, discountPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Unknown types fall through the switch to an empty string, so the amount is shown bare.
     */
    private String currencySymbol(int rateType) {
        switch (rateType) {
            case 1:
                return "$";
            case 2:
                return "€";
            case 3:
                return "₴";
            case 4:
                return "₽";
        }
        return "";
    }

}
