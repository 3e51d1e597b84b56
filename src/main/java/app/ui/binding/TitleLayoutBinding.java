/*
 * Binds a ConstraintLayout root and its one title text, exposing the title as a typed field and
 * the layout through getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class TitleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Takes title before root, opposite to the field order. The types differ, so a swap does not
     * compile.
     */
    public TitleLayoutBinding(@NonNull AppCompatTextView titleView,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
