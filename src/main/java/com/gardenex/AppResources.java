/*
 * Gives short static names for some of the app's R values, so other code can reach styleable
 * attribute arrays and view ids through one class. Each constant only copies the matching R value
 * when the class is initialized.
 */
package com.gardenex;

/** Hands on the generated R under the names the code calls: Styleables.X is R.styleable.X, id.X is R.id.X. */
public final class AppResources {

    /**
     * These are the same array objects as in R, not copies, so writing to an element here also
     * changes R's array.
     */
    public static final class Styleables {
        public static final int[] NikoCircle = R.styleable.NikoCircle;
        public static final int[] NikoCircleGroup = R.styleable.NikoCircleGroup;
        public static final int[] CloseEditText = R.styleable.CloseEditText;
        public static final int[] CostView = R.styleable.CostView;
        public static final int[] EnterNumberView = R.styleable.EnterNumberView;
        public static final int[] ExpandableCardView = R.styleable.ExpandableCardView;
        public static final int[] RectItemSelector = R.styleable.RectItemSelector;
        public static final int[] UsersAvatar = R.styleable.UsersAvatar;
    }

    /**
     * The lower-case name mirrors R.id, so a call site reads AppResources.id.btnYes just as it
     * would read R.id.btnYes.
     */
    public static final class id {
        public static final int viewLoadRules = R.id.viewLoadRules;
        public static final int rulesView = R.id.rulesView;
        public static final int btnYes = R.id.btnYes;
        public static final int btnNo = R.id.btnNo;
    }
}
