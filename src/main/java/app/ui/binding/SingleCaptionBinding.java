/*
 * Binds an already inflated view as a constraint-layout root with one caption text view: bind
 * finds the caption by id, casts it and the root, and passes both to the constructor.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleCaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    public SingleCaptionBinding(@NonNull AppCompatTextView caption,
                                 @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleCaptionBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a root of any other class raises
        // ClassCastException at this point.
        return new SingleCaptionBinding((AppCompatTextView) Views.required(rootView, R.id.caption),
                (ConstraintLayout) rootView);
    }
}
