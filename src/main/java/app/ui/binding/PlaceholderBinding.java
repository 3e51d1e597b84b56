/*
 * Wraps a single view as a ViewBinding: the constructor stores rootView in the only field and
 * getRoot() returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class PlaceholderBinding implements ViewBinding {

    /**
     * Typed as plain View, so any kind of view can serve as the root.
     */
    @NonNull
    public final View rootView;

    public PlaceholderBinding(@NonNull View rootView, @NonNull AppCompatTextView view, @NonNull AppCompatTextView secondView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
