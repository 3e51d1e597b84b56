package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Exposes only its FrameLayout root; getRoot() returns that same instance as passed in.
 */
public final class FrameBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameBinding3(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
