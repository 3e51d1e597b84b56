/*
 * Inflates or binds the error state layout, a ConstraintLayout holding an icon and an ErrorView.
 * inflate builds the tree and passes it to bind, which looks up both children by id and hands them
 * to the constructor.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class ErrorStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final AppCompatImageView iconImage;

    public ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
            @NonNull ErrorView errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; attaching happens just below, and with
        // attachToParent true a null parent throws NullPointerException.
        View rootView = inflater.inflate(R.layout.error_state, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        // The icon comes before the ErrorView here, matching the constructor; a root that is not a
        // ConstraintLayout fails this cast.
        return new ErrorStateBinding((ConstraintLayout) rootView,
                (AppCompatImageView) Views.required(rootView, R.id.icon_image),
                (ErrorView) Views.required(rootView, R.id.error_view));
    }
}
