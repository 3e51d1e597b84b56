/*
 * Wraps a single FrameLayout with no child views, so getRoot returns exactly the frame given to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;


    public EmptyFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
