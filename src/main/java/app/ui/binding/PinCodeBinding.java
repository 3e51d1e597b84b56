package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.widget.PinCodeView;

import j2.a_2;

/**
 * b() returns rootView, the ConstraintLayout, not pinCodeView.
 */
public final class PinCodeBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final PinCodeView pinCodeView;

    /**
     * titleView comes first, then rootView, then pinCodeView, which differs from the field order
     * of the class.
     */
    public PinCodeBinding(@NonNull AppCompatTextView titleView,
            @NonNull ConstraintLayout rootView, @NonNull PinCodeView pinCodeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.pinCodeView = pinCodeView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
