/*
 * Holds a constraint-layout root with eight icon views and eight text views passed in from
 * outside; getRoot returns the root. The fields are numbered one to eight, but the constructor
 * does not take them in matching pairs. After icon1 come text1 and text2, then each icon n is
 * followed by text n+1, and the list ends with icon8.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class IconTextGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatTextView text3;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final AppCompatTextView text5;

    @NonNull
    public final AppCompatImageView icon5;

    @NonNull
    public final AppCompatTextView text6;

    @NonNull
    public final AppCompatImageView icon6;

    @NonNull
    public final AppCompatTextView text7;

    @NonNull
    public final AppCompatImageView icon7;

    @NonNull
    public final AppCompatTextView text8;

    @NonNull
    public final AppCompatImageView icon8;

    /**
     * All icon parameters share one type and all text parameters another, so a shifted argument of
     * the same kind compiles and binds the wrong view; passing text2 in the text1 slot, for
     * instance, silently swaps the two texts.
     */
    public IconTextGridBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon1,
                                @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
                                @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView text3,
                                @NonNull AppCompatImageView icon3, @NonNull AppCompatTextView text4,
                                @NonNull AppCompatImageView icon4, @NonNull AppCompatTextView text5,
                                @NonNull AppCompatImageView icon5, @NonNull AppCompatTextView text6,
                                @NonNull AppCompatImageView icon6, @NonNull AppCompatTextView text7,
                                @NonNull AppCompatImageView icon7, @NonNull AppCompatTextView text8,
                                @NonNull AppCompatImageView icon8) {
        // Each parameter is copied to the field of the same name; the order of these lines has no
        // effect, since they only store references.
        this.rootView = rootView;
        this.icon1 = icon1;
        this.text1 = text1;
        this.text2 = text2;
        this.icon2 = icon2;
        this.text3 = text3;
        this.icon3 = icon3;
        this.text4 = text4;
        this.icon4 = icon4;
        this.text5 = text5;
        this.icon5 = icon5;
        this.text6 = text6;
        this.icon6 = icon6;
        this.text7 = text7;
        this.icon7 = icon7;
        this.text8 = text8;
        this.icon8 = icon8;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
