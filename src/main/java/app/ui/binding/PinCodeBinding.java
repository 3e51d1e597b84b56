/*
 * Inflates or wraps the pin_code layout: inflate creates the tree and passes its root to bind,
 * which looks up the title and the PinCodeView by id.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.widget.PinCodeView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns rootView, the ConstraintLayout, not pinCodeView.
 */
public final class PinCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final PinCodeView pinCodeView;

    /**
     * Title comes before root, unlike the field order. bind passes its arguments in this same
     * order.
     */
    public PinCodeBinding(@NonNull AppCompatTextView titleView,
            @NonNull ConstraintLayout rootView, @NonNull PinCodeView pinCodeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.pinCodeView = pinCodeView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false gives the root its layout params and still returns
        // the inflated root, not the parent. attachToParent true needs a non-null parent.
        View rootView = inflater.inflate(R.layout.pin_code, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static PinCodeBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout and the two ids must resolve to an AppCompatTextView
        // and a PinCodeView, or a cast throws.
        return new PinCodeBinding((AppCompatTextView) Views.required(rootView, R.id.title_view),
                (ConstraintLayout) rootView,
                (PinCodeView) Views.required(rootView, R.id.pin_code_view));
    }
}
