/*
 * Binds the two_label_card layout, a ConstraintLayout root with a title, a value text and a second
 * ConstraintLayout. inflate creates the tree detached, adds it to the parent when asked, and calls
 * bind. bind looks up the three children and casts the root.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLabelCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Constructor order is title, value, root, then second layout. bind follows it, so the root is
     * the third argument.
     */
    public TwoLabelCardBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout secondLayout
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.secondLayout = secondLayout;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoLabelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params until the optional
        // addView.
        View rootView = inflater.inflate(R.layout.two_label_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TwoLabelCardBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the title and value lookups run before the
        // root cast. A root of the wrong type therefore fails only after those two lookups.
        return new TwoLabelCardBinding((AppCompatTextView) Views.required(rootView, R.id.title_text),
                (AppCompatTextView) Views.required(rootView, R.id.value_text),
                (ConstraintLayout) rootView,
                (ConstraintLayout) Views.required(rootView, R.id.second_layout));
    }
}
