/*
 * Binds a plain View root with a title and two image views, exposing each child as a typed field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class ViewTextIconsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconViewOne;

    @NonNull
    public final AppCompatImageView rightImageView;

    /**
     * The title comes last, and the second image argument, iconViewTwo, is stored as
     * rightImageView. Both images share a type, so their order alone decides which field each
     * fills.
     */
    public ViewTextIconsBinding(@NonNull View rootView, @NonNull AppCompatImageView iconViewOne,
            @NonNull AppCompatImageView iconViewTwo, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconViewOne = iconViewOne;
        this.rightImageView = iconViewTwo;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
