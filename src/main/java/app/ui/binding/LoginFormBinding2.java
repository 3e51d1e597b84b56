/*
 * Holds references for a login and registration form. It keeps a NestedScrollView root and an
 * inner scroll view, a content layout, email, password and PIN input wrappers, a phone input
 * wrapper, an agreement checkbox and text, a recovery text and a loading button. The caller builds
 * it once and then reads the final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;


public final class LoginFormBinding2 implements ViewBinding {

    @NonNull public final NestedScrollView rootView;
    @NonNull public final AppCompatCheckBox agreeCheckbox;
    @NonNull public final AppCompatTextView agreementText;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final EditTextWrapper emailInput;
    @NonNull public final LoadingButton loginButton;
    @NonNull public final EditTextWrapper passwordInput;
    @NonNull public final AppCompatTextView recoveryText;
    @NonNull public final EditTextWrapper registrationPinInput;
    @NonNull public final PhoneEditTextWrapper registrationPhoneInput;
    @NonNull public final NestedScrollView scrollContent;
    /**
     * The argument order differs from the field order: loginButton comes tenth, and
     * registrationPhoneInput comes before registrationPinInput. rootView and scrollContent are
     * both NestedScrollViews, the first and last arguments. The email, password and PIN inputs all
     * share the EditTextWrapper type, so swapping any of them still compiles.
     */
    public LoginFormBinding2(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatCheckBox agreeCheckbox,
            @NonNull AppCompatTextView agreementText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditTextWrapper emailInput,
            @NonNull EditTextWrapper passwordInput,
            @NonNull AppCompatTextView recoveryText,
            @NonNull PhoneEditTextWrapper registrationPhoneInput,
            @NonNull EditTextWrapper registrationPinInput,
            @NonNull LoadingButton loginButton,
            @NonNull NestedScrollView scrollContent
    ) {
        // Each field takes the argument of the same name, so the shuffled order changes nothing.
        this.rootView = rootView;
        this.agreeCheckbox = agreeCheckbox;
        this.agreementText = agreementText;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.recoveryText = recoveryText;
        this.registrationPinInput = registrationPinInput;
        this.registrationPhoneInput = registrationPhoneInput;
        this.scrollContent = scrollContent;
    }

    /**
     * Returns the outer NestedScrollView, not scrollContent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
