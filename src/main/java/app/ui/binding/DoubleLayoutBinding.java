/*
 * Wraps a settings row made of a constraint-layout root, a title text view and an inner
 * constraint-layout container. The static inflate method builds the row from its layout resource
 * and can attach it to a parent. It then finds the two children by id and casts them. getRoot
 * returns the outer layout, not the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.bet.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DoubleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * rootView and container are both ConstraintLayout and sit next to each other. Swapping them
     * compiles, and getRoot() would then return the inner container.
     */
    public DoubleLayoutBinding(@NonNull AppCompatTextView titleText,
                                @NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates item_setting_change_proxy: the address text inside the clickable container. */
    @NonNull
    public static DoubleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; the addView call below does the attaching.
        View rootView = inflater.inflate(R.layout.item_setting_change_proxy, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new DoubleLayoutBinding((AppCompatTextView) Views.required(rootView, R.id.title_text),
                (ConstraintLayout) rootView, (ConstraintLayout) Views.required(rootView, R.id.container));
    }
}
