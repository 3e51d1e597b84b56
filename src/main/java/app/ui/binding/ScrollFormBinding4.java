/*
 * Holds a scrollable sign-in style form with a title, two wrapped input fields, a check box and a
 * loading submit button. The constructor stores all seven references in field order. scrollContent
 * is a separate parameter from root, so whether it is the same view depends on the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class ScrollFormBinding4 implements ViewBinding {
    @NonNull public final NestedScrollView root;
    @NonNull public final AppCompatCheckBox checkBox;
    @NonNull public final AppCompatTextView titleText;
    /**
     * loginField and passwordField have the same type, so passing them in the wrong order compiles
     * but fills the wrong field.
     */
    @NonNull public final EditTextWrapper loginField;
    @NonNull public final EditTextWrapper passwordField;
    @NonNull public final LoadingButton submitButton;
    @NonNull public final NestedScrollView scrollContent;

    public ScrollFormBinding4(
        @NonNull NestedScrollView root,
        @NonNull AppCompatCheckBox checkBox,
        @NonNull AppCompatTextView titleText,
        @NonNull EditTextWrapper loginField,
        @NonNull EditTextWrapper passwordField,
        @NonNull LoadingButton submitButton,
        @NonNull NestedScrollView scrollContent
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.loginField = loginField;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
