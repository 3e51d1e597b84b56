/*
 * Binds a form whose root is a NestedScrollView. It holds a ConstraintLayout of content, a title,
 * an EditTextWrapper input, a LoadingButton and a second NestedScrollView. The constructor stores
 * each argument, and getRoot() returns the root scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


public final class ScrollEditButtonBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * This inner ConstraintLayout is separate from the root. The root is a NestedScrollView, not a
     * layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * This is a second NestedScrollView, distinct from rootView. Scrolling code must choose
     * between the two explicitly.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditTextWrapper inputField;

    /**
     * rootView and scrollView are both NestedScrollView; passing them in the wrong order compiles,
     * and getRoot() would then return the view meant for scrollView.
     */
    public ScrollEditButtonBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton submitButton,
            @NonNull AppCompatTextView titleText, @NonNull NestedScrollView scrollView,
            @NonNull EditTextWrapper inputField) {
        // Arguments are assigned in the same order as the parameter list, so the position of each
        // argument decides its field.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
