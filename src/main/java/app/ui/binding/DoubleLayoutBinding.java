package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class DoubleLayoutBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * rootView and container are both ConstraintLayout and sit next to each other. Swapping them
     * compiles, and b() would then return the inner container.
     */
    public DoubleLayoutBinding(@NonNull AppCompatTextView titleText,
                                @NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
