/*
 * Lays out a fixed row of round avatar views and fills it from a list of AvatarItem entries, where
 * each entry takes as many consecutive slots as its seat count. Attributes read at construction
 * set the slot count, size, margin, drawables and line style. setAvatars stores the list and waits
 * for the next global layout before binding, so slot positions are known. Binding loads the first
 * slot of each entry with the user's image and click handler, fills its extra slots with the
 * overflow drawable, and records a horizontal connector across multi-seat entries, which onDraw
 * paints beneath the avatars.
 */
package com.gardenex.ui.common.view.usersAvatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.gardenex.AppResources;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UsersAvatar extends LinearLayout {

    /**
     * Number of slots; createAvatarViews builds exactly this many views, and setAvatars rejects
     * seat totals above it.
     */
    private int maxPeople;

    /**
     * Slot width and height in pixels, also used to place connector lines: each line starts at a
     * slot's right edge and sits at half this value vertically.
     */
    private int avatarSize;

    private Drawable placeholderDrawable;
    private Drawable overflowDrawable;

    private int avatarMargin;

    private int lineColor;
    private int lineWidth;

    private Paint paint;

    /**
     * Assigned only from createAvatarViews, which also rebuilds the child views, so index i here
     * is child i in the row.
     */
    private CircleImageView[] avatarViews;
    private OnAvatarClickListener listener;

    private List<AvatarItem> avatarItems;
    /**
     * Rebuilt on each bind; null until the first bind, which onDraw treats as nothing to draw.
     */
    private List<Connector> connectors;

    /**
     * Horizontal line segment in this view's coordinates; the constructor takes both x values
     * before both y values, unlike the field order.
     */
    public class Connector {

        final float startX;
        final float startY;
        final float stopX;
        final float stopY;

        public Connector(float startX, float stopX, float startY, float stopY) {
            this.startX = startX;
            this.stopX = stopX;
            this.startY = startY;
            this.stopY = stopY;
        }
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(String uid);
    }

    public void setOnClickAvatarListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    public UsersAvatar(Context context) {
        super(context);
        initAttributes(null);
    }

    public UsersAvatar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Set max avatar number
     *
     * @param maxPeople avatar number
     */
    public void setMaxPeople(int maxPeople) {
        // Replaces every child with maxPeople fresh placeholder slots, dropping bound images and
        // click handlers until setAvatars binds again.
        this.maxPeople = maxPeople;
        avatarViews = createAvatarViews();
    }

    /**
     * Set the size of avatar
     *
     * @param sizeAvatar avatar size in DP
     */
    public void setSizeAvatar(int sizeAvatar) {
        // Converts dp to pixels with the display density, e.g. 40 dp at density 2.0 gives 80 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeAvatar, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params;
        for (CircleImageView avatarView : avatarViews) {
            params = avatarView.getLayoutParams();
            params.width = size;
            params.height = size;
        }
    }

    /**
     * Set margin between avatars
     *
     * @param marginAvatar margin value in DP
     */
    public void setMarginAvatar(int marginAvatar) {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginAvatar, getResources().getDisplayMetrics());
        for (int index = 0; index < avatarViews.length; index++) {
            LayoutParams params = (LayoutParams) avatarViews[index].getLayoutParams();
            // The last slot gets no right margin, so the row has no trailing gap.
            params.rightMargin = index == maxPeople - 1 ? 0 : margin;
        }
    }

    /**
     * Bind avatar list
     *
     * @param avatarItems     avatar data
     */
    public void setAvatars(List<AvatarItem> avatarItems) {
        requestLayout();

        // Sum of seats over all items; an item whose seats is null throws here on unboxing.
        int seats = 0;

        for (AvatarItem item : avatarItems) {
            seats += item.getSeats();
        }

        // A list needing more slots than exist is ignored: the previous list and drawing stay as
        // they were. With maxPeople 4, items of 2 and 3 seats total 5 and return here.
        if (seats > maxPeople) {
            return;
        }

        this.avatarItems = avatarItems;

        // An empty list is stored but nothing is bound, so the images already shown stay.
        if (avatarItems.size() == 0) { return; }

        // Slot x positions are valid only after layout, so binding waits for the next layout pass;
        // the listener removes itself so it runs once per call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bindAvatars();
            }
        });
    }

    /**
     * Walks items in order, with seats as the running end slot and index as the next slot to fill.
     * With four slots and items of 1 and 2 seats, slot 0 shows the first user, slot 1 the second
     * user, slot 2 the overflow drawable, a connector spans slot 1's right edge to slot 2's left
     * edge, and slot 3 falls back to the placeholder.
     */
    private void bindAvatars() {
        // Restores the line colour, which clearAvatars sets to white.
        paint.setColor(lineColor);

        connectors = new ArrayList<>();

        int seats = 0;
        int index = 0;

        for (AvatarItem item: avatarItems) {

            seats += item.getSeats();

            // Single-seat items need no connector. A 3-seat item starting at slot 0 with
            // avatarSize 30 gives a line from views[0].x + 30 to views[2].x at y = 15 (integer
            // halving).
            if (item.getSeats() != 1) {
                connectors.add(new Connector(avatarViews[index].getX() + avatarSize,
                        avatarViews[seats - 1].getX(), avatarSize / 2, avatarSize / 2));
            }

            // Only the first view of an item shows the user, the remaining seats show the overflow drawable
            boolean main = true;
            for (; index < seats; index++) {
                CircleImageView view = avatarViews[index];
                if (main) {
                    // A uid-coloured avatar is shown both while the image loads and if the load
                    // fails.
                    Drawable placeholderDrawable = ViewUtils.getColoredAvatar(view.getContext(), item.getUid(), R.drawable.circle_user_avatar);
                    ImageLoader
                            .with(this)
                            .load(item.getUrl())
                            .placeholder(placeholderDrawable)
                            .error(placeholderDrawable)
                            .into(view);
                    // The lambda captures this item, so a click reports the uid bound to this slot
                    // at bind time.
                    view.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onAvatarClick(item.getUid());
                        }
                    });
                } else {
                    // An overflow seat drops what an earlier bind gave it: a pending load and a click.
                    ImageLoader.with(this).clear(view);
                    view.setOnClickListener(null);
                    view.setImageDrawable(overflowDrawable);
                }
                main = false;
            }
        }
        // Seats past this list show the placeholder and no longer open an earlier user.
        for (; index < avatarViews.length; index++) {
            ImageLoader.with(this).clear(avatarViews[index]);
            avatarViews[index].setOnClickListener(null);
            avatarViews[index].setImageDrawable(placeholderDrawable);
        }
    }

    private void initAttributes(AttributeSet attrs) {
        // LinearLayout skips onDraw by default; clearing this flag lets the connector lines be
        // drawn.
        setWillNotDraw(false);

        setGravity(Gravity.CENTER);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Attributes are read by index from the UsersAvatar styleable; the defaults below apply
        // when an attribute is absent or attrs is null.
        TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleables.UsersAvatar);

        maxPeople = attributeArray.getInteger(4, 4);
        // The default 30 is taken as pixels, since getDimensionPixelSize returns its default
        // unchanged.
        avatarSize = attributeArray.getDimensionPixelSize(6, 30);

        // Create placeholder drawable
        placeholderDrawable = attributeArray.getDrawable(0);
        if (placeholderDrawable == null) {
            placeholderDrawable = new ColorDrawable(getResources().getColor(android.R.color.darker_gray));
        }

        overflowDrawable = attributeArray.getDrawable(1);
        if (overflowDrawable == null) {
            overflowDrawable = new ColorDrawable(getResources().getColor(android.R.color.darker_gray));
        }

        // Parse remaining attributes
        avatarMargin = attributeArray.getDimensionPixelSize(3, 0);
        lineColor = attributeArray.getColor(2, Color.RED);
        lineWidth = attributeArray.getDimensionPixelSize(5, 5);

        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Views are created only after size, margin and drawables are read, since each slot takes
        // them at creation.
        avatarViews = createAvatarViews();

        attributeArray.recycle();
    }

    private CircleImageView[] createAvatarViews() {
        // Clears every existing child first, so rebuilding never leaves old slots beside the new
        // ones.
        removeAllViews();

        CircleImageView[] views = new CircleImageView[maxPeople];
        for (int i = 0; i < maxPeople; i++) {

            CircleImageView imageView = new CircleImageView(getContext());

            // Weight 0 keeps each slot at its fixed size instead of stretching to share the row.
            LayoutParams params = new LayoutParams(avatarSize, avatarSize, 0);
            params.rightMargin = i == maxPeople - 1? 0 : avatarMargin;

            imageView.setLayoutParams(params);
            imageView.setImageDrawable(placeholderDrawable);

            views[i] = imageView;
            addView(views[i]);
        }

        return views;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws its children after onDraw, so the lines appear behind the avatars where
        // they overlap.
        super.onDraw(canvas);

        if (connectors == null || connectors.size() == 0) { return; }

        for (Connector connector : connectors) {
            canvas.drawLine(connector.startX, connector.startY, connector.stopX, connector.stopY, paint);
        }
    }

    /**
     * Cancels each slot's pending load and shows the placeholder again.
     */
    public void clearAvatars() {
        paint.setColor(Color.WHITE);
        for (CircleImageView avatarView : avatarViews) {
            ImageLoader
                    .with(this)
                    .clear(avatarView);
            avatarView.setImageDrawable(placeholderDrawable);
        }
    }
}
