package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

/**
 * Holds a root ConstraintLayout and one title; both fields are final and b() always returns
 * rootView.
 */
public final class LayoutTextBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    public LayoutTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
