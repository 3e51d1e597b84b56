package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * root is declared as plain View, so any view type can serve as the root.
 */
public final class IconTextPairBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type; swapping them compiles and binds the wrong text
     * view.
     */
    public IconTextPairBinding(
        @NonNull View root,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
