/*
 * Binds a scrollable form made of a NestedScrollView root, a content ConstraintLayout, three
 * EditTextWrapper inputs, a LoadingButton, an AppCompatIconTextView, three texts and a second
 * NestedScrollView. The constructor stores its eleven arguments, and getRoot() returns the root
 * scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


public final class ScrollEditLoadingBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditTextWrapper firstInput;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditTextWrapper secondInput;

    @NonNull
    public final EditTextWrapper inputField;

    /**
     * This is the only AppCompatIconTextView here, so its type keeps it apart from the plain text
     * fields.
     */
    @NonNull
    public final AppCompatIconTextView iconText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Several arguments share a type. The two NestedScrollView arguments are first and sixth. The
     * three EditTextWrapper inputs are third, seventh and eighth. The three AppCompatTextView
     * texts are fifth, tenth and eleventh. Reordering any same-typed group compiles, but getRoot()
     * or the input fields would then point at the wrong view.
     */
    public ScrollEditLoadingBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull EditTextWrapper firstInput,
            @NonNull LoadingButton submitButton, @NonNull AppCompatTextView titleText,
            @NonNull NestedScrollView scrollView, @NonNull EditTextWrapper secondInput,
            @NonNull EditTextWrapper inputField, @NonNull AppCompatIconTextView iconText,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.secondInput = secondInput;
        this.inputField = inputField;
        this.iconText = iconText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
