package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one plain View, which getRoot() returns as is.
 */
public final class SingleViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public SingleViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
