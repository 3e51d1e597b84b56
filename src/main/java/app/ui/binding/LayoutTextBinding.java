/*
 * Inflates or wraps the layout_text resource: inflate builds the view tree and hands its root to
 * bind, which casts it and finds the title by id.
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

/**
 * Holds a root ConstraintLayout and one title; both fields are final and getRoot() always returns
 * rootView.
 */
public final class LayoutTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    public LayoutTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the parent supply layout params while still
        // returning the inflated root, not the parent, which bind needs.
        View rootView = inflater.inflate(R.layout.layout_text, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutTextBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout and the title_view child an AppCompatTextView, or a
        // cast throws ClassCastException.
        return new LayoutTextBinding((ConstraintLayout) rootView,
                (AppCompatTextView) Views.required(rootView, R.id.title_view));
    }
}
