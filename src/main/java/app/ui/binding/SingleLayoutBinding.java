package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class SingleLayoutBinding implements a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the only view held, and b() returns it, so the root is the whole binding.
     */
    public SingleLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View b() {
        return rootLayout;
    }
}
