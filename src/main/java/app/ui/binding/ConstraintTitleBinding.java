/*
 * Pairs a ConstraintLayout root with one text view, which is exposed through the field okButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView okButton;

    /**
     * The text view comes first and the root second; the text view is stored as okButton, and only
     * the layout is returned by getRoot().
     */
    public ConstraintTitleBinding(@NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.okButton = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
