package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class TitleLayoutSecondBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * titleView comes before rootView, unlike the field order; the types differ, so a swap fails
     * to compile.
     */
    public TitleLayoutSecondBinding(@NonNull AppCompatTextView titleView,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
