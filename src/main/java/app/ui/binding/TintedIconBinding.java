/*
 * Binds a row with three tintable icons, each followed by its own divider view, plus a title and
 * an arrow icon on a constraint root. The constructor stores them in field order, alternating icon
 * and divider for the first, second and third positions. Only the three tinted icons use the
 * tintable type; the arrow is a plain image view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TintableImageView;

public final class TintedIconBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TintableImageView firstIcon;
    @NonNull public final View firstDivider;
    @NonNull public final TintableImageView secondIcon;
    @NonNull public final View secondDivider;
    @NonNull public final TintableImageView thirdIcon;
    @NonNull public final View thirdDivider;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatImageView arrowIcon;

    /**
     * Parameters alternate icon and divider, so both kinds of view must be passed at the right
     * positions. Passing a divider where an icon belongs fails to compile, but swapping two icons
     * or two dividers does not.
     */
    public TintedIconBinding(
        @NonNull ConstraintLayout root,
        @NonNull TintableImageView firstIcon,
        @NonNull View firstDivider,
        @NonNull TintableImageView secondIcon,
        @NonNull View secondDivider,
        @NonNull TintableImageView thirdIcon,
        @NonNull View thirdDivider,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatImageView arrowIcon
    ) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.firstDivider = firstDivider;
        this.secondIcon = secondIcon;
        this.secondDivider = secondDivider;
        this.thirdIcon = thirdIcon;
        this.thirdDivider = thirdDivider;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
