/*
 * Inflates or binds the frame_container layout, whose root FrameLayout is its only bound view;
 * inflate hands the inflated root to bind, which casts it and wraps it.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;


    public FrameContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the frame layout params from the
        // parent; a true attachToParent with a null parent throws NullPointerException at addView.
        View rootView = inflater.inflate(R.layout.frame_container, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        return new FrameContainerBinding((FrameLayout) rootView);
    }
}
