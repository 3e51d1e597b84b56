/*
 * Gives typed access to an image, a content ConstraintLayout, an inner frame, an icon and a title
 * inside an outer FrameLayout, so code filling this layout needs no view lookups.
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
 * All six views are final references fixed at construction; getRoot() always returns rootView.
 */
public final class ImageTitleFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameters follow field order. rootView and frameLayout are both FrameLayout, and imageView
     * and iconView are both AppCompatImageView, so swapping either pair compiles and leaves
     * getRoot() or the image pointing at the wrong view.
     */
    public ImageTitleFrameBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
