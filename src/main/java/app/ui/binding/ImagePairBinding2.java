package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ImagePairBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView sportImageView;

    /**
     * The three image views share a type, so any two of firstIcon, secondIcon and sportImageView can be
     * swapped without a compile error. The nameTextView parameter sits between the first and second icons.
     */
    public ImagePairBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstIcon,
                             @NonNull AppCompatTextView nameTextView,
                             @NonNull AppCompatImageView secondIcon,
                             @NonNull AppCompatImageView sportImageView) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.nameTextView = nameTextView;
        this.secondIcon = secondIcon;
        this.sportImageView = sportImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
