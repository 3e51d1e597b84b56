/*
 * Binds a scrollable phone-entry form, with the phone input and the submit button inside a
 * constraint content layout. inflate creates the view and passes it to bind. bind casts the root,
 * finds the content, button and phone field by id, and passes the root twice. As a result,
 * scrollContent and root are the same scroll view.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;

public final class PhoneFormBinding implements ViewBinding {
    @NonNull public final NestedScrollView root;
    @NonNull public final ConstraintLayout content;
    @NonNull public final LoadingButton submitButton;
    @NonNull public final PhoneEditTextWrapper phoneField;
    @NonNull public final NestedScrollView scrollContent;

    public PhoneFormBinding(
        @NonNull NestedScrollView root,
        @NonNull ConstraintLayout content,
        @NonNull LoadingButton submitButton,
        @NonNull PhoneEditTextWrapper phoneField,
        @NonNull NestedScrollView scrollContent
    ) {
        this.root = root;
        this.content = content;
        this.submitButton = submitButton;
        this.phoneField = phoneField;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with attach set to false so parent only supplies layout params, and adds the view
     * itself when attachToParent is true. That path calls addView on parent, so parent must be
     * non-null there.
     */
    @NonNull
    public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.phone_form, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The phone field is looked up by the phone_edit_text id, not by a name matching the field.
     * The last argument reuses rootView, so scrollContent is identical to root and no separate
     * lookup is made.
     */
    @NonNull
    public static PhoneFormBinding bind(@NonNull View rootView) {
        return new PhoneFormBinding((NestedScrollView) rootView,
                (ConstraintLayout) Views.required(rootView, R.id.content),
                (LoadingButton) Views.required(rootView, R.id.submit_button),
                (PhoneEditTextWrapper) Views.required(rootView, R.id.phone_edit_text),
                (NestedScrollView) rootView);
    }
}
