/*
 * Serves two different layouts through one class, and which fields are filled depends on the
 * constructor used. The first constructor fills icon, titleText and subtitleText and sets the
 * other three to null. The second constructor fills rootLayout, leftIconText and rightIconText,
 * and sets the first three to null. In both cases root is set, so getRoot works for either shape.
 */
package app.ui.binding;

import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconTextPairBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;

    /**
     * Set only by the second constructor, where it is the same object as root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatIconTextView leftIconText;

    @NonNull
    public final AppCompatIconTextView rightIconText;

    /**
     * Builds the icon, title and subtitle shape. Despite their annotations, rootLayout,
     * leftIconText and rightIconText are null afterwards.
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
        this.rootLayout = null;
        this.leftIconText = null;
        this.rightIconText = null;
    }

    /**
     * Builds the two icon-text shape, with root pointing at rootLayout. Despite their annotations,
     * icon, titleText and subtitleText are null afterwards.
     */
    public IconTextPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatIconTextView leftIconText, @NonNull AppCompatIconTextView rightIconText) {
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.leftIconText = leftIconText;
        this.rightIconText = rightIconText;
        this.icon = null;
        this.titleText = null;
        this.subtitleText = null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
