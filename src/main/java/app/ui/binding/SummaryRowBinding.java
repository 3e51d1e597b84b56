/*
 * Holds the views of a summary row in final public fields: a ConstraintLayout root, four text
 * views and two image views. The constructor only copies its arguments, and getRoot() returns the
 * root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SummaryRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * leftText and rightText are adjacent AppCompatTextView arguments, so swapping them compiles
     * and exchanges the two labels.
     */
    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Arguments are positional and text and image views alternate. A wrong order between views of
     * the same type compiles silently, so the order must follow the field list.
     */
    public SummaryRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView leftText,
                             @NonNull AppCompatTextView rightText, @NonNull AppCompatImageView badgeImage,
                             @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.leftText = leftText;
        this.rightText = rightText;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
