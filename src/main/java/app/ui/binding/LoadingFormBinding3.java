/*
 * Holds a form made of a title, a wrapped input field and a loading submit button on a constraint
 * root. The constructor takes titleText first and root second, then the input field and then the
 * button, which differs from the field order. Swapping two arguments of the same type would
 * compile without error.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class LoadingFormBinding3 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LoadingButton submitButton;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final EditTextWrapper inputField;

    public LoadingFormBinding3(
        @NonNull AppCompatTextView titleText,
        @NonNull ConstraintLayout root,
        @NonNull EditTextWrapper inputField,
        @NonNull LoadingButton submitButton
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
