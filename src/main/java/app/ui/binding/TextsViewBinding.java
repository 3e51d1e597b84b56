/*
 * Binds a ConstraintLayout block with a title, a divider, three text views and a footer layout,
 * giving code that fills it typed fields for each view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * getRoot() returns rootView; footerLayout is a second ConstraintLayout and divider is a plain View.
 */
public final class TextsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Parameters follow field order. The title and three texts share one type and the two layouts
     * share another, so a misplaced argument compiles and either fills the wrong text or makes
     * getRoot() return the footer.
     */
    public TextsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView, @NonNull View divider,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.footerLayout = footerLayout;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
