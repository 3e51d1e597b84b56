/*
 * Holds references for a search field: a plain View root, an edit field, a title and three image
 * views on the left, on the right and as an action. It is built once and then read.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class SearchFieldBinding2 implements ViewBinding {

    @NonNull public final View rootView;
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final AppCompatImageView leftIcon;
    @NonNull public final AppCompatImageView rightIcon;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatImageView actionIcon;
    /**
     * valueInput is stored as inputField and trailingIcon as actionIcon. leftIcon, rightIcon and
     * trailingIcon share one type, so only their positions keep them apart.
     */
    public SearchFieldBinding2(
            @NonNull View rootView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatEditText valueInput,
            @NonNull AppCompatImageView trailingIcon
    ) {
        this.rootView = rootView;
        this.inputField = valueInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.actionIcon = trailingIcon;
    }

    /**
     * Returns the root as given; it is typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
