/*
 * Holds the root view of an item layout together with its image and text children, and hands the
 * root back through getRoot as ViewBinding requires.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public ItemViewBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleTextView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        // The titleTextView parameter is stored under the name textView.
        this.textView = titleTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
