package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one layout. Every field is final, so each view is fixed once the constructor
 * runs.
 */
public final class ConstraintTitleBinding implements j2.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView okButton;

    public ConstraintTitleBinding(@NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.okButton = titleText;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
