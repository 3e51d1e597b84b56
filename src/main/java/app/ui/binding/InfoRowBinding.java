/*
 * Holds the views of an information row: a title, description, time and score text plus an image
 * inside a ConstraintLayout root that getRoot returns. The instance does no lookup of its own; a
 * caller constructs it with views already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView scoreTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Four parameters are AppCompatTextView. Only position tells descriptionTextView, scoreTextView, timeTextView
     * and titleTextView apart, so a misordered call compiles and shows text in the wrong view.
     */
    public InfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView scoreTextView,
            @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView titleTextView) {
        // Each final field takes the parameter of the same name, so the view a caller passes in a
        // slot stays in that field for the binding's whole lifetime.
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.scoreTextView = scoreTextView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
