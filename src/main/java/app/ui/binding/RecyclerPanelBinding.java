/*
 * Holds a RecyclerView, two text views and two plain View dividers inside a ConstraintLayout root,
 * all supplied by the caller, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View secondDivider;

    /**
     * Parameters run root, first divider, list, second divider, first text, second text; the
     * dividers are bare Views, so any View, the list included, fits those slots, and the two texts
     * swap silently.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View firstDivider,
            @NonNull RecyclerView recyclerView, @NonNull View secondDivider,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.firstText = firstText;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
