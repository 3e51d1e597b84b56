package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class ThreeTextBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * All three text parameters share a type, so only the caller keeps their order. A swap
     * compiles and binds the texts to the wrong fields.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstText,
                             @NonNull AppCompatTextView secondText,
                             @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
