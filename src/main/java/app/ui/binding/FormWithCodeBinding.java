/*
 * Groups the views of a scrolling form: an email field, a code entry field, a message line and
 * three loading buttons. The constructor is the only way to build it and stores the references it
 * is given. getRoot returns the outer NestedScrollView that callers place on screen.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.CodeEditTextWrapper;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormWithCodeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LoadingButton firstButton;
    @NonNull
    public final LoadingButton secondButton;
    /**
     * A second NestedScrollView, separate from the root one; getRoot never returns it.
     */
    @NonNull
    public final NestedScrollView bottomScrollView;
    @NonNull
    public final EditTextWrapper emailInput;
    /**
     * CodeEditTextWrapper is a different type from emailInput's EditTextWrapper, so the two inputs
     * cannot be swapped for each other.
     */
    @NonNull
    public final CodeEditTextWrapper codeInput;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final LoadingButton thirdButton;

    /**
     * Arguments go in field order, with the three buttons split up by other views, so match each
     * argument to its parameter by position.
     */
    public FormWithCodeBinding(
            @NonNull NestedScrollView rootScrollView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LoadingButton firstButton,
            @NonNull LoadingButton secondButton,
            @NonNull NestedScrollView bottomScrollView,
            @NonNull EditTextWrapper emailInput,
            @NonNull CodeEditTextWrapper codeInput,
            @NonNull AppCompatTextView messageText,
            @NonNull LoadingButton thirdButton
    ) {
        this.rootScrollView = rootScrollView;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.bottomScrollView = bottomScrollView;
        this.emailInput = emailInput;
        this.codeInput = codeInput;
        this.messageText = messageText;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootScrollView;
    }
}
