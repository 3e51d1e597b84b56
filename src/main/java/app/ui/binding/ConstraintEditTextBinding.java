/*
 * Holds a ConstraintLayout root together with an icon, a text label and an EditTextWrapper input,
 * so callers reach each child through a final field instead of looking it up again. Nothing is
 * inflated or searched here. The constructor only stores the four views it is given, and getRoot()
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;


public final class ConstraintEditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final EditTextWrapper editText;

    /**
     * The argument types here are ConstraintLayout, AppCompatImageView, AppCompatTextView and
     * EditTextWrapper, and no two are the same. Passing them in the wrong order therefore fails at
     * compile time instead of silently rebinding.
     */
    public ConstraintEditTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView textView,
            @NonNull EditTextWrapper editText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
