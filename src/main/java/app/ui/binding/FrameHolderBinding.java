/*
 * Binds an existing view whose root is a FrameLayout with no bound children; there is no inflate,
 * so the caller supplies the already inflated view.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameHolderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;


    public FrameHolderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameHolderBinding bind(@NonNull View rootView) {
        // Any root other than a FrameLayout throws ClassCastException here.
        return new FrameHolderBinding((FrameLayout) rootView);
    }
}
