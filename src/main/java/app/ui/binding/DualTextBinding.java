package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class DualTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * rootLayout and footerLayout are both ConstraintLayout and come fourth and fifth. Swapping
     * them compiles but makes getRoot() return the footer. primaryText and secondaryText also share a
     * type.
     */
    public DualTextBinding(@NonNull View dividerView, @NonNull AppCompatTextView primaryText,
                           @NonNull AppCompatTextView secondaryText, @NonNull ConstraintLayout rootLayout,
                           @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
