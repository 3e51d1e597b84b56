package app.ui.binding;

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

    /**
     * The image argument comes before the error view, unlike the field order. The types differ, so
     * a swapped call fails to compile.
     */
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
}
