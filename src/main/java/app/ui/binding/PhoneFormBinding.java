package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;

/**
 * content is a ConstraintLayout, distinct in type from both scroll views; nothing here checks how
 * the views nest.
 */
public final class PhoneFormBinding implements ViewBinding {
    @NonNull public final NestedScrollView root;
    @NonNull public final ConstraintLayout content;
    @NonNull public final LoadingButton submitButton;
    @NonNull public final PhoneEditTextWrapper phoneField;
    @NonNull public final NestedScrollView scrollContent;

    /**
     * root and scrollContent are both NestedScrollView, so swapping them compiles and changes what
     * getRoot returns.
     */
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
}
