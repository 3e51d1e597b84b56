package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class TwoTextConstraintBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * rootView is the third argument and innerLayout the fourth; both are ConstraintLayout, so
     * reversing them compiles and b() returns innerLayout.
     */
    public TwoTextConstraintBinding(@NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout innerLayout) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
