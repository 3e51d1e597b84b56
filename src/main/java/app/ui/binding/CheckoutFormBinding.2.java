package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import j2.a_2;

/**
 * Holds ten view references for one form. b() returns scrollRoot.
 */
public final class CheckoutFormBinding implements a_2 {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final EditTextWrapper emailField;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LoadingButton payButton;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final NestedScrollView bottomScrollView;

    @NonNull
    public final EditTextWrapper couponField;

    @NonNull
    public final AppCompatIconTextView couponIconText;

    @NonNull
    public final LoadingButton cancelButton;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Several parameters share types: scrollRoot and bottomScrollView, emailField and couponField,
     * payButton and cancelButton, totalText and footerText. A swap within a pair compiles. A
     * swapped root changes what b() returns, and swapped buttons put payButton on the view passed
     * for cancelButton.
     */
    public CheckoutFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull EditTextWrapper emailField,
                               @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton payButton,
                               @NonNull AppCompatTextView totalText, @NonNull NestedScrollView bottomScrollView,
                               @NonNull EditTextWrapper couponField,
                               @NonNull AppCompatIconTextView couponIconText,
                               @NonNull LoadingButton cancelButton,
                               @NonNull AppCompatTextView footerText) {
        this.scrollRoot = scrollRoot;
        this.emailField = emailField;
        this.contentLayout = contentLayout;
        this.payButton = payButton;
        this.totalText = totalText;
        this.bottomScrollView = bottomScrollView;
        this.couponField = couponField;
        this.couponIconText = couponIconText;
        this.cancelButton = cancelButton;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public final View b() {
        return scrollRoot;
    }
}
