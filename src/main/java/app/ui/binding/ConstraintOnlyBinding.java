package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

/**
 * Wraps only the root ConstraintLayout; b() returns exactly the instance passed to the
 * constructor.
 */
public final class ConstraintOnlyBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
