/*
 * Wraps a layout whose root is a single text view. inflate passes that one view as both rootView
 * and subtitleView, so both fields name the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.bet.R;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView subtitleView;

    public TextPairBinding2(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates item_setting_share_proxy: one text view, the root and the clickable view both. */
    @NonNull
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The cast requires the layout's root to be an AppCompatTextView. Inflating with attach
        // false returns that root rather than the parent.
        AppCompatTextView rootView = (AppCompatTextView) inflater.inflate(R.layout.item_setting_share_proxy, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new TextPairBinding2(rootView, rootView);
    }
}
