/*
 * Binds a ConstraintLayout root holding two AppCompatTextView children and an inner
 * ConstraintLayout. The constructor stores them by position, and getRoot() returns rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class TwoTextConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * This inner layout is a separate view from rootView, even though both share the
     * ConstraintLayout type.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * rootView is the third argument and innerLayout the fourth; both are ConstraintLayout, so
     * reversing them compiles and getRoot() returns innerLayout.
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
    public final View getRoot() {
        return rootView;
    }
}
