/*
 * Collects the views of one card into final public fields: five text views, three image views,
 * three dividers typed as plain View, and an inner ConstraintLayout under the FrameLayout root.
 * The constructor copies each argument into the field of the same name and does nothing else.
 * Callers read the views straight from the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Holds thirteen view references for one card. getRoot() returns rootFrame, a FrameLayout, not
 * contentLayout.
 */
public final class MultiFieldCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * topDivider, middleDivider and bottomDivider are plain View, so any kind of view is accepted
     * for them.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View middleDivider;

    /**
     * valueText, detailText and captionText are adjacent text views; swapping any two compiles and
     * binds the wrong text.
     */
    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * startIcon and endIcon are adjacent image views of the same type; extraIcon comes last, after
     * bottomDivider.
     */
    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView extraIcon;

    /**
     * The order is root, divider, title, content layout, subtitle, divider, three texts, two
     * icons, divider, extra icon; the constructor maps each position to the matching field.
     */
    public MultiFieldCardBinding(@NonNull FrameLayout rootFrame, @NonNull View topDivider,
                                 @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout contentLayout,
                                 @NonNull AppCompatTextView subtitleText, @NonNull View middleDivider,
                                 @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView detailText,
                                 @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView startIcon,
                                 @NonNull AppCompatImageView endIcon, @NonNull View bottomDivider,
                                 @NonNull AppCompatImageView extraIcon) {
        this.rootFrame = rootFrame;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.middleDivider = middleDivider;
        this.valueText = valueText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.bottomDivider = bottomDivider;
        this.extraIcon = extraIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
