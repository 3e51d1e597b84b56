/*
 * Keeps the views of a scrolling detail screen in final public fields: five text views, four image
 * views and three dividers. The constructor copies each argument into the field of the same name
 * and does nothing else, so the binding carries no state beyond these references. Callers read the
 * views straight from the fields after construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;


/**
 * getRoot() returns scrollRoot, a NestedScrollView. Every other view is reached only through its field.
 */
public final class DetailScrollBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView heroImage;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * topDivider, middleDivider and bottomDivider are typed as plain View, so any kind of view can
     * be passed for them.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Arguments are positional, and several neighbours share a type: heroImage and thumbImage,
     * infoText and descriptionText, the three dividers, leftIcon and rightIcon, and footerText and
     * priceText. Swapping any such pair compiles and binds the wrong views.
     */
    public DetailScrollBinding(@NonNull NestedScrollView scrollRoot, @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatImageView heroImage, @NonNull AppCompatImageView thumbImage,
                               @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView descriptionText,
                               @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider,
                               @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
                               @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView priceText) {
        this.scrollRoot = scrollRoot;
        this.titleText = titleText;
        this.heroImage = heroImage;
        this.thumbImage = thumbImage;
        this.infoText = infoText;
        this.descriptionText = descriptionText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerText = footerText;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return scrollRoot;
    }
}
