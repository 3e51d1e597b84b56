/*
 * Binds a layout holding a title text, an inner ConstraintLayout, an EditTextWrapper input and a
 * LoadingButton to typed fields. inflate builds the view tree from R.layout.edit_text_form and
 * hands it to bind, which looks each child up by id through Views.required, casts it and passes
 * everything to the constructor. bind can also be called on its own to wrap a tree inflated
 * elsewhere. The binding keeps no state beyond these references.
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
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class EditTextFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditTextWrapper input;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The order is titleText, rootView, innerLayout, input, submitButton, which is not the field
     * order. rootView and innerLayout share a type, so swapping them compiles and changes what getRoot()
     * returns.
     */
    public EditTextFormBinding(@NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout,
            @NonNull EditTextWrapper input, @NonNull LoadingButton submitButton) {
        this.rootView = rootView;
        this.input = input;
        this.innerLayout = innerLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but with attachToRoot false gives the view layout params suited to
        // parent while keeping it detached, so the addView below is the only place it joins
        // parent.
        View rootView = inflater.inflate(R.layout.edit_text_form, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static EditTextFormBinding bind(@NonNull View rootView) {
        // The root itself is cast to ConstraintLayout, so a layout whose top element is another
        // type fails here with ClassCastException; each child cast fails the same way for a view
        // of the wrong class.
        return new EditTextFormBinding((AppCompatTextView) Views.required(rootView, R.id.title_text),
                (ConstraintLayout) rootView,
                (ConstraintLayout) Views.required(rootView, R.id.inner_layout),
                (EditTextWrapper) Views.required(rootView, R.id.input),
                (LoadingButton) Views.required(rootView, R.id.submit_button));
    }
}
