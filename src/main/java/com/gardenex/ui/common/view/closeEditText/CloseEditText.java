/*
 * Combines an AppCompatEditText with a right-aligned clickable icon in one RelativeLayout,
 * configured from styled attributes when built with an AttributeSet. The text watcher drives the
 * state: on each change it notifies the text listener, records emptiness, fires the clear listener
 * when the field empties, swaps the icon between its empty and non-empty resources, and applies
 * password masking for input type 2. Clicking the icon clears non-empty text, which runs through
 * the watcher again, or reports an image selection when the field is empty. Most public setters
 * forward to the inner field; the icon setters re-set the current text so the watcher repaints the
 * icon.
 */
package com.gardenex.ui.common.view.closeEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenex.AppResources;
import com.gardenex.R;
import com.gardenex.utils.ViewUtils;

public class CloseEditText extends RelativeLayout {

    private int inputType, textSize, maxLength, backgroundRes, textColor, hintColor;
    private int selectedIconRes, unselectedIconRes, iconWidth, iconHeight;
    /**
     * empty is written only by the watcher, which createEditText attaches before it sets the
     * initial text, so it is set from construction on.
     */
    private boolean singleLine, focusable, empty, cursorVisible;
    private boolean imageSelectable;
    private String text = "", hint = "";

    private int inputHeight;
    private int iconMarginLeft, iconMarginRight;
    private int paddingLeft, paddingRight;

    private AppCompatEditText editText;
    private ImageView icon;

    private OnImageSelectedListener imageSelectedListener;
    private OnClearListener clearListener;
    private OnTextChangedListener textChangedListener;

    public CloseEditText(Context context) {
        super(context);
    }

    public CloseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setOnClearEditTextListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    public void setOnImageSelectedEditTextListener(OnImageSelectedListener listener) {
        this.imageSelectedListener = listener;
    }

    /**
     * Click listeners go to the inner field, not to this layout.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        editText.setOnClickListener(l);
    }

    /**
     * Posted so focus and the keyboard are requested after pending layout work; the null check
     * covers the context-only constructor, which builds no field.
     */
    public void focus() {
        if (editText != null) {
            editText.post(() -> {
                editText.requestFocusFromTouch();
                ViewUtils.showKeyboard(editText);
            });
        }
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleables.CloseEditText);

        // WRAP_CONTENT is negative, and createIcon treats any negative height as "wrap the icon".
        this.inputHeight = typedArray.getDimensionPixelSize(17, LayoutParams.WRAP_CONTENT);
        this.iconWidth = typedArray.getDimensionPixelSize(11, (int) ViewUtils.toDp(getResources(), 28.0f));
        this.iconHeight = typedArray.getDimensionPixelSize(10, (int) ViewUtils.toDp(getResources(), 28.0f));
        this.textSize = typedArray.getDimensionPixelSize(18, (int) ViewUtils.toSp(getResources(), 18.0f));
        this.singleLine = typedArray.getBoolean(6, false);
        // Codes follow the switch and watcher below: 1 text, 2 password, 3 phone, 4 number; the
        // default is 1.
        this.inputType = typedArray.getInt(12, 1);
        // -1 means no length filter is installed.
        this.maxLength = typedArray.getInt(15, -1);
        this.focusable = typedArray.getBoolean(13, true);
        this.imageSelectable = typedArray.getBoolean(14, true);
        this.cursorVisible = typedArray.getBoolean(3, false);

        if (typedArray.hasValue(19)) {
            this.text = typedArray.getString(19);
        }

        this.textColor = typedArray.getColor(2, Color.BLACK);

        if (typedArray.hasValue(7)) {
            this.hint = typedArray.getString(7);
        }

        this.hintColor = typedArray.getColor(1, Color.GRAY);
        this.unselectedIconRes = typedArray.getResourceId(20, android.R.color.transparent);
        this.selectedIconRes = typedArray.getResourceId(16, android.R.color.black);
        this.backgroundRes = typedArray.getResourceId(0, android.R.drawable.editbox_background);
        this.iconMarginLeft = typedArray.getDimensionPixelOffset(8, (int) ViewUtils.toDp(getResources(), 8.0f));
        this.iconMarginRight = typedArray.getDimensionPixelOffset(9, (int) ViewUtils.toDp(getResources(), 8.0f));
        this.paddingLeft = typedArray.getDimensionPixelOffset(4, 0);
        // The default right padding reserves the icon width plus both icon margins, so text does
        // not run under the icon.
        this.paddingRight = typedArray.getDimensionPixelOffset(5, iconWidth + iconMarginLeft + iconMarginRight);

        setBackgroundResource(backgroundRes);
        // The icon must exist before createEditText, because its initial setText runs the watcher,
        // which sets the icon background. Both are added at index 0, so the field ends up first
        // and the icon container draws above it.
        createIcon();
        createEditText();

        typedArray.recycle();
    }

    private void createEditText() {
        this.editText = new AppCompatEditText(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, inputHeight);
        editText.setLayoutParams(params);
        editText.setPadding(paddingLeft, 0, paddingRight, 0);
        // textSize is already in pixels, so the PX unit keeps it from being scaled a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setTextColor(textColor);
        editText.setCursorVisible(cursorVisible);
        // Autofill is off for the field and its descendants on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        editText.setHint(hint);
        editText.setHintTextColor(hintColor);

        if (maxLength != -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // A non-focusable field gets the theme's borderless selectable background; a focusable one
        // has none, so this layout's background shows through.
        if (!focusable) {
            editText.setBackgroundDrawable(resolveDrawable(R.attr.selectableItemBackgroundBorderless, getContext()));
        } else {
            editText.setBackgroundDrawable(null);
        }

        // type 2 (password) keeps the default input type; its transformation is set on text change
        switch (inputType) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        // Single-line mode truncates overflow with an ellipsis at the end.
        if (singleLine) {
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setSingleLine();
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangedListener != null) {
                    textChangedListener.onChanged(s);
                }
                // This is updated after onChanged, so an onChanged handler calling isEmpty still
                // sees the previous state.
                empty = s.length() == 0;

                // Fires on every change that leaves the field empty, whether from typing,
                // clearText or setText.
                if (isEmpty() && clearListener != null) {
                    clearListener.onClear();
                }

                icon.setBackgroundResource(isEmpty() ? unselectedIconRes : selectedIconRes);

                // Masking is reapplied on every change while the input type code is 2.
                if (inputType == 2) {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable sequence) { }
        });

        editText.setFocusable(focusable);
        // Setting the initial text runs the watcher once, which sets empty and the icon
        // background.
        editText.setText(text);

        addView(editText, 0);
    }

    private void createIcon() {
        FrameLayout iconLayout = new FrameLayout(getContext());
        iconLayout.setClickable(true);
        // The container is the input height less half the icon size: height 56 with a 28 icon
        // gives 42 by 42. With no input height (wrap content) it wraps the icon.
        LayoutParams params = new RelativeLayout.LayoutParams(
                inputHeight < 0 ? LayoutParams.WRAP_CONTENT : inputHeight - (iconWidth / 2),
                inputHeight < 0 ? LayoutParams.WRAP_CONTENT : inputHeight - (iconHeight / 2)
        );
        params.rightMargin = iconMarginRight;
        params.leftMargin = iconMarginLeft;
        // The container is pinned to the right edge and centred vertically over the field.
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        iconLayout.setLayoutParams(params);

        icon = new ImageView(getContext());
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        iconParams.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconParams);

        // The same tap clears the text when there is any, otherwise reports an image selection if
        // image selection is enabled.
        iconLayout.setOnClickListener(view -> {
            if (!isEmpty()) {
                clearText();
            } else {
                if (imageSelectable && imageSelectedListener != null) {
                    imageSelectedListener.onImageSelected();
                }
            }
        });

        iconLayout.addView(icon);
        addView(iconLayout, 0);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setSelection(int count) {
        editText.setSelection(count);
    }

    public void setBackgroundEdit(int backgroundId) {
        this.setBackgroundResource(backgroundId);
    }

    public void setText(int stringId) {
        editText.setText(getResources().getString(stringId));
    }

    public void setColorTextInEdit(int colorId) {
        editText.setTextColor(getResources().getColor(colorId));
    }

    public void setColorHintInEdit(int colorId) {
        editText.setHintTextColor(getResources().getColor(colorId));
    }

    public void setUnselectedIcon(int icon) {
        this.unselectedIconRes = icon;
        // Re-setting the same text fires the watcher, so the new icon shows at once; the text
        // listeners fire too.
        editText.setText(editText.getText());
    }

    public void setSelectedIcon(int icon) {
        this.selectedIconRes = icon;
        editText.setText(editText.getText());
    }

    public void clearText() {
        // Null clears the field; the watcher then marks it empty, calls the clear listener and
        // shows the empty icon.
        editText.setText(null);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Resolves one theme attribute to a drawable; the finally block recycles the array even if
     * getDrawable throws.
     */
    public Drawable resolveDrawable(int attr, Context context) {
        int[] attrs = new int[]{attr};
        TypedArray ta = context.obtainStyledAttributes(attrs);

        try {
            return ta.getDrawable(0);
        } finally {
            ta.recycle();
        }
    }

    public interface OnTextChangedListener {
        void onChanged(CharSequence charSequence);
    }

    public interface OnImageSelectedListener {
        void onImageSelected();
    }

    /**
     * onClear runs whenever the text becomes empty, not only after an icon click.
     */
    public interface OnClearListener {
        void onClear();
    }

}
