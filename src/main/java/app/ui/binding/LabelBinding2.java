/*
 * Binds an existing ConstraintLayout that holds one label text, found by id, and exposes both
 * through fields; there is no inflate.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    public LabelBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding2 bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout and the label_text child an AppCompatTextView, or
        // the casts throw ClassCastException.
        return new LabelBinding2((ConstraintLayout) rootView,
                (AppCompatTextView) Views.required(rootView, R.id.label_text));
    }
}
