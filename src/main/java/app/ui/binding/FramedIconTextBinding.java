/*
 * Groups an outer FrameLayout, an inner FrameLayout, an icon and a label of one layout into final
 * public fields. The constructor copies its four arguments in order, and getRoot() returns the
 * outer frame, which is the view to attach to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class FramedIconTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The icon and the label differ in type, so these two arguments cannot be swapped without a
     * compile error.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * rootFrame and contentFrame are both FrameLayout and come first and second. Swapping them
     * compiles and makes getRoot() return contentFrame.
     */
    public FramedIconTextBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout contentFrame,
                                 @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
