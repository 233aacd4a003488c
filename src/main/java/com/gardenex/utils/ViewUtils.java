/*
 * Static Android view helpers with no shared state: density names and unit conversion, phone
 * number checking, plural word choice, storage references, paints, message backgrounds and
 * avatars. getColoredAvatar takes its tint from getColorByUsername, so a given name always gets
 * the same color.
 */
package com.gardenex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.gardenex.R;
import com.gardenex.utils.rx.RxFirestore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * Thresholds run from highest down and the first match wins, so a density of 2.625 returns
     * "xhdpi" and anything below 1.0 returns "ldpi".
     */
    public static String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Accepts only a plus sign followed by 9 to 14 digits; the anchors make find() match the
        // whole string, so spaces or dashes fail.
        Pattern pattern = Pattern.compile("^\\+\\d{9,14}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.find();
    }

    /**
     * Picks words[0] for numbers ending in 1, words[1] for 2 to 4 and words[2] otherwise, with 11
     * to 19 forced to words[2], so 21 gives words[0] and 112 gives words[2]. At least three words
     * are needed, and a negative number always gets words[2] because its remainder is never
     * positive.
     */
    public static String getNumEnding(int number, String... words) {
        String word;
        number %= 100;
        if (number >= 11 && number <= 19) {
            word = words[2];
        } else {
            switch (number % 10) {
                case 1:
                    word = words[0];
                    break;
                case 2:
                case 3:
                case 4:
                    word = words[1];
                    break;
                default:
                    word = words[2];
                    break;
            }
        }

        return word;
    }

    /**
     * Appends each segment to the storage root as a child. It returns null as soon as any segment
     * is null or empty, so callers must check the result, and it returns the root itself when
     * there are no segments.
     */
    public static StorageReference getFileRef(String... path) {
        StorageReference fileRef = FirebaseStorage.getInstance().getReference();
        Log.w("path: " + RxFirestore.toFirebasePath(path));
        for (String name : path) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            fileRef = fileRef.child(name);
        }
        return fileRef;
    }

    /**
     * mutate() comes first so the multiply tint does not reach other drawables loaded from the
     * same resource. A wrong drawable type, a missing R.id.image layer or a null name is caught
     * and gives the gray fallback.
     */
    public static Drawable getColoredAvatar(Context context, String name, @DrawableRes int layout) {
        try {
            LayerDrawable image = (LayerDrawable) ContextCompat.getDrawable(context, layout);
            if (image != null) {
                image.mutate();
                BitmapDrawable background = (BitmapDrawable) image.findDrawableByLayerId(R.id.image);
                background.setColorFilter(Color.parseColor(getColorByUsername(name)),
                        PorterDuff.Mode.MULTIPLY);
                return image;
            } else {
                return new ColorDrawable(ContextCompat.getColor(context, android.R.color.darker_gray));
            }
        } catch (Exception e) {
            return new ColorDrawable(ContextCompat.getColor(context, android.R.color.darker_gray));
        }
    }

    /**
     * Turns HTML markup in the resource, such as color tags, into spans; SPANNABLE lets those
     * spans be changed later.
     */
    public static void setColoredTextRes(TextView view, @StringRes int resId) {
        view.setText(Html.fromHtml(view.getContext().getResources().getString(resId)), TextView.BufferType.SPANNABLE);
    }

    public static void setColoredText(TextView view, String text) {
        view.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
    }

    /**
     * A transparent stroke leaves only the fill and the rounded corners visible.
     */
    public static GradientDrawable getMessageBackground(Context context, @ColorRes int backColor) {
        return getMessageBackground(context, backColor, android.R.color.transparent);
    }

    /**
     * Returns a new drawable on each call. Stroke width and radius come from dimension resources
     * and are truncated to whole pixels.
     */
    public static GradientDrawable getMessageBackground(Context context, @ColorRes int backColor, @ColorRes int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.mutate();
        gd.setColor(ContextCompat.getColor(context, backColor));
        gd.setStroke(context.getResources().getDimensionPixelOffset(R.dimen.message_stroke_width),
                ContextCompat.getColor(context, strokeColor));
        gd.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.message_radius));
        return gd;
    }

    /**
     * The loop computes h = c + 31h, the same value String.hashCode() gives, and lets int overflow
     * wrap. The mask keeps 24 bits as RGB, and the second loop pads the hex to six digits, so "a"
     * hashes to 97, which is hex "61" and gives "#000061".
     */
    public static String getColorByUsername(String string) {
        Integer hash = 0;
        for (int i = 0; i < string.length(); i++) {
            hash = string.charAt(i) + ((hash << 5) - hash);
        }
        String colorName = "#";
        hash = hash & 0x00FFFFFF;
        String hexCode = Integer.toHexString(hash);

        for (int i = 0; i < 6 - hexCode.length(); i++) {
            colorName += "0";
        }
        colorName += hexCode;
        return colorName;
    }

    public static Paint getPaint(int color, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    /**
     * Center alignment makes the x passed to drawText the middle of the text.
     */
    public static Paint getTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Works through the view's window token, so any view in the window will do.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Converts a dp value to pixels, so 16 at density 2.0 gives 32.0.
     */
    public static float toDp(Resources resources, float value) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }

    /**
     * Same as toDp, except that sp units also include the user's font scale.
     */
    public static float toSp(Resources resources, float value) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, value, resources.getDisplayMetrics());
    }

    /**
     * Scales by the physical horizontal dpi over 160 rather than by the density bucket, then
     * rounds, so xdpi 320 gives a factor of 2.0 and 10 becomes 20.
     */
    public static int toPx(Resources resources, int size) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float relativeSize = metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(size * relativeSize);
    }
}
