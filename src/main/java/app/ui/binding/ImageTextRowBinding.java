/*
 * Groups a row with an icon, an arrow image and a title inside a ConstraintLayout, plus an inner
 * ConstraintLayout named contentLayout. getRoot() returns the outer layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Two pairs share a type: rootView with contentLayout, and iconImage with arrowImage. Swapping
     * either pair compiles, and a swapped layout pair changes what getRoot() returns.
     */
    public ImageTextRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
