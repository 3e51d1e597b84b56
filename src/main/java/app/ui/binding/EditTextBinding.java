/*
 * Groups the views of a text-entry row: a constraint-layout root holding an EditTextWrapper, a
 * clear icon and a hint text view. The constructor stores references it is given, and getRoot
 * returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditTextWrapper editText;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Parameter order differs from field order: clearIcon and hintText come first, then the root,
     * then the edit text; all four types differ, so a misordered call fails to compile.
     */
    public EditTextBinding(@NonNull AppCompatImageView clearIcon,
                            @NonNull AppCompatTextView hintText,
                            @NonNull ConstraintLayout rootView, @NonNull EditTextWrapper editText) {
        this.rootView = rootView;
        this.editText = editText;
        this.clearIcon = clearIcon;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
