/*
 * Holds the views of a login form: a ConstraintLayout root, a logo image, a LoadingButton for
 * submitting and two EditTextWrapper inputs for login and password. The constructor only stores
 * the references, and getRoot() returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


public final class LoginFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final EditTextWrapper loginField;

    @NonNull
    public final EditTextWrapper passwordField;

    /**
     * loginField and passwordField share the EditTextWrapper type and are adjacent, so swapping
     * them compiles and points each field at the other input.
     */
    public LoginFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView logoImage,
                            @NonNull LoadingButton submitButton, @NonNull EditTextWrapper loginField,
                            @NonNull EditTextWrapper passwordField) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.submitButton = submitButton;
        this.loginField = loginField;
        this.passwordField = passwordField;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
