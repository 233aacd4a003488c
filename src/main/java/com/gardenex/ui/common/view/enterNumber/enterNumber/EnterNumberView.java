/*
 * Splits a numeric code across a row of equal-width EditText fields, each taking up to maxLength
 * digits, and moves focus between them while the user types. The fields are built once from XML
 * attributes in initAttributes, which rejects a field count or length of 0. Each field gets a
 * watcher that jumps forward and notifies OnTextListener when it fills, and a key listener that
 * jumps back on delete in an empty field. getText joins the fields in order, and setNumber fills
 * them from a string chunk by chunk.
 */
package com.gardenex.ui.common.view.enterNumber.enterNumber;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gardenex.AppResources;
import com.gardenex.R;
import com.gardenex.utils.ViewUtils;

public class EnterNumberView extends LinearLayout {

    private int fieldCount;
    private int fieldMargin;
    int maxLength;

    // кастомные стили
    private int fieldHeight;

    private int backgroundResId;
    // цвет нижнего подчеркивания в edit-текста
    private int lineColor;

    // отступ внутри поля
    private int padding;
    private int textSize;
    private int hintColor;
    private int textColor;
    private String hint = "-";
    AppCompatEditText[] editTexts;
    OnTextListener listener;

    public EnterNumberView(Context context) {
        // Reads no attributes, so editTexts stays null and no fields are added; the methods that
        // loop over editTexts rely on the attribute constructor.
        super(context);
    }

    public EnterNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public void setOnTextListener(OnTextListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a color resource id and resolves it, unlike the textColor attribute, which is already
     * a color value.
     */
    public void setTextFieldColor(int color) {
        for (AppCompatEditText editText : editTexts) {
            editText.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setLinesColor(int color) {
        for (AppCompatEditText editText : editTexts) {
            // Mutating the background before filtering keeps the tint from spreading to other
            // views that share the drawable's state.
            editText.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP));
        }
    }

    public void setHintFieldColor(int color) {
        for (AppCompatEditText editText : editTexts) {
            editText.setHintTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setEnabledEdit(boolean enabled) {
        for (AppCompatEditText editText : editTexts) {
            editText.setEnabled(enabled);
        }
    }

    /**
     * Fields are joined left to right with no separator, so an empty middle field simply shortens
     * the result.
     */
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (AppCompatEditText editText : editTexts) {
            builder.append(editText.getText().toString());
        }
        return builder.toString();
    }

    public void setNumber(long code) {
        setNumber(String.valueOf(code));
    }

    /**
     * Each field receives a full maxLength chunk; a trailing partial chunk and anything past
     * fieldCount chunks are dropped, and unfilled fields keep their text. E.g. with 3 fields of
     * length 3, "12345678" fills "123" and "456", and the third field is skipped because 9 exceeds
     * 8.
     */
    public void setNumber(String number) {
        int numberLength = number.length();
        int sublimit = maxLength;
        int startSubstring = 0;
        for (int i = 0; i < fieldCount; i++) {
            if (sublimit <= numberLength) {
                AppCompatEditText editText = getEditTexts()[i];
                editText.setText(number.substring(startSubstring, sublimit));

                startSubstring = sublimit;
                sublimit += maxLength;
            }
        }
    }

    public AppCompatEditText[] getEditTexts() {
        return editTexts;
    }

    private void initAttributes(AttributeSet attrs) {
        // Indices refer to positions in the EnterNumberView styleable array and must match its
        // order.
        TypedArray a = getResources().obtainAttributes(attrs, AppResources.Styleables.EnterNumberView);
        fieldCount = a.getInt(1, 0);
        maxLength = a.getInt(7, 0);
        if (fieldCount == 0) {
            throw new IllegalArgumentException("кол-во полей не может быть равно 0");
        }

        if(maxLength == 0) {
            throw new IllegalArgumentException("Длина не может быть равна 0");
        }

        // Dimension defaults are raw pixels (10 px margin, 0 padding, 100 px height, 15 px text
        // size), matching the pixel unit used in createEditText.
        fieldMargin = (int) a.getDimension(6, 10);
        padding = (int) a.getDimension(8, 0);
        fieldHeight = (int) a.getDimension(2, 100);
        textSize = a.getDimensionPixelSize(10, 15);
        hintColor = a.getColor(4, Color.LTGRAY);
        textColor = a.getColor(9, Color.BLACK);
        // getString returns null when the attribute is absent, replacing the "-" default, so the
        // fields then show no hint.
        hint = a.getString(3);

        backgroundResId = a.getResourceId(0, 0);
        lineColor = a.getColor(5, ContextCompat.getColor(getContext(), R.color.colorAccent));

        editTexts = new AppCompatEditText[fieldCount];
        for (int i = 0; i < fieldCount; i++) {
            // The last field gets no right margin so the row ends flush with the layout.
            editTexts[i] = createEditText(getContext(), textSize, maxLength, (i == fieldCount - 1 ? 0 : fieldMargin), padding, fieldHeight,
                    backgroundResId, lineColor, textColor, hint, hintColor);
            addView(editTexts[i]);
        }

        for (int i = 0; i < editTexts.length; i++) {
            final EditText editText = editTexts[i];
            final int previous = i - 1;

            // Both ends clamp: fields 0 and 1 both go back to field 0, and the last field's next
            // is itself, so focus never leaves the row.
            final AppCompatEditText previousEditText = editTexts[previous <= 0 ? 0 : previous];
            final AppCompatEditText nextEditText = editTexts[i + 1 >= editTexts.length ? i : i + 1];

            editText.addTextChangedListener(new EmptyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires when a field fills; filling the last field also runs the block below,
                    // so the listener gets onFieldChanged before onComplete.
                    if (s.length() == maxLength) {
                        nextEditText.requestFocus();

                        if(listener != null) {
                            listener.onFieldChanged();
                        }
                    }

                    if (s.length() == maxLength && editText == editTexts[editTexts.length - 1]) {
                        ViewUtils.hideKeyboard(editText);

                        if(listener != null) {
                            listener.onComplete();
                        }
                    }

                    // Clearing the first field, including through clearText, hides the keyboard
                    // and reports a change.
                    if (s.length() == 0 && editText == editTexts[0]) {
                        ViewUtils.hideKeyboard(editText);

                        if(listener != null) {
                            listener.onFieldChanged();
                        }
                    }
                }

            });

            // Returning false lets the delete key still reach the field; focus moves back only
            // when the field was already empty, so the following delete acts on the previous
            // field.
            editText.setOnKeyListener((view, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText.getText().length() == 0) {
                        previousEditText.requestFocus();
                    }
                }
                return false;
            });
        }
        // Focus starts on the first field once all of them are built.
        editTexts[0].requestFocus();
        a.recycle();
    }

    public void clearText() {
        // Fields are cleared from last to first, and the keyboard is hidden for each one in turn.
        for (int i = editTexts.length - 1; i >= 0; i--) {
            editTexts[i].setText(null);
            if(i >= 0) {
                ViewUtils.hideKeyboard(editTexts[i]);
            }
        }
    }

    private static AppCompatEditText createEditText(Context context, int textSize, int maxLength, int rightMargin, int padding, int fieldHeight,
                                                    int backgroundResId, int lineColor, int textColor, String hint, int hintColor) {
        // Zero width with weight 1 gives every field an equal share of the row's width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, fieldHeight, 1f);
        layoutParams.rightMargin = rightMargin;

        AppCompatEditText editText = new AppCompatEditText(context);
        // A custom background replaces the default underline, so lineColor is applied only when no
        // background resource is given.
        if (backgroundResId != 0) {
            editText.setBackground(ContextCompat.getDrawable(context, backgroundResId));
        } else {
            editText.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP));
        }
        editText.setHint(hint);
        editText.setTextColor(textColor);
        editText.setIncludeFontPadding(false);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setPadding(padding, padding, padding, padding);
        editText.setGravity(Gravity.CENTER);
        editText.setHintTextColor(hintColor);
        // LengthFilter caps input at maxLength characters, which lets the watcher's length check
        // detect a full field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHintTextColor(hintColor);
        editText.setLayoutParams(layoutParams);
        return editText;
    }

    /**
     * Callbacks from the fields: onFieldChanged when any field fills or the first field is
     * emptied, onComplete when the last field fills.
     */
    public interface OnTextListener {
        void onFieldChanged();

        void onComplete();
    }

    /**
     * No-op TextWatcher, so the per-field watchers override only onTextChanged.
     */
    abstract class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
