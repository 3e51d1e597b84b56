/*
 * Holds an icon and a title text view under a root typed only as View, so the root may be any view
 * class; getRoot returns that root unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Nothing is looked up or checked here; callers must pass views they have already found.
     */
    public ImageTextBinding3(@NonNull View rootView, @NonNull AppCompatImageView icon,
                             @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
