package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Wraps a single view; getRoot() returns exactly the view given here.
 */
public final class PlainViewSecondBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PlainViewSecondBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
