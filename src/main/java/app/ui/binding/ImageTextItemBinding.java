/*
 * Holds an item made of an image and a label inside a ConstraintLayout, with a second
 * ConstraintLayout kept as contentLayout. The constructor assigns the four references and does
 * nothing else, and getRoot() returns rootView so that callers can attach the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * iconImage and label are the first two constructor arguments and come ahead of both layouts.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * rootView is the third argument and contentLayout the fourth. Both are ConstraintLayout, so
     * swapping them compiles and getRoot() returns the wrong one.
     */
    public ImageTextItemBinding(@NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView label, @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.label = label;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
