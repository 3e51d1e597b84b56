/*
 * Pairs a root text view with a second text view; getRoot returns the first, so the root itself is
 * a label rather than a container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PairLabelBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView secondText;

    public PairLabelBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView secondText) {
        // Both parameters are AppCompatTextView, so swapping them compiles.
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
