/*
 * Inflates or binds the scroll_error layout, a NestedScrollView root holding an ErrorView; inflate
 * builds the tree and passes it to bind, which finds the ErrorView by id.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class ScrollErrorBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ErrorView errorView;

    public ScrollErrorBinding(@NonNull NestedScrollView rootView, @NonNull ErrorView errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the scroll view layout params from the
        // parent; the add below needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.scroll_error, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ScrollErrorBinding bind(@NonNull View rootView) {
        // A root that is not a NestedScrollView fails this cast.
        return new ScrollErrorBinding((NestedScrollView) rootView,
                (ErrorView) Views.required(rootView, R.id.error_view));
    }
}
