/*
 * Binds a layout whose root is itself a text view, paired with a second text view for the
 * subtitle. getRoot therefore returns a widget, not a container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding3 implements ViewBinding {
    @NonNull public final AppCompatTextView root;
    @NonNull public final AppCompatTextView subtitleText;

    public TextPairBinding3(
        @NonNull AppCompatTextView root,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
