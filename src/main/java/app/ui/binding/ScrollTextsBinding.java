/*
 * Builds a binding for the scroll_texts layout: a NestedScrollView root with a title text and a
 * subtitle text. inflate() creates the tree and calls bind(), and bind() fetches the two texts by
 * id and calls the constructor.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollTextsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The root is the last argument, after the two texts that share its type family. Only rootView
     * is returned by getRoot().
     */
    public ScrollTextsBinding(@NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. bind() needs that
        // root, because it casts it to NestedScrollView.
        View rootView = inflater.inflate(R.layout.scroll_texts, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ScrollTextsBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so both Views.required lookups run before
        // rootView is cast. If the root is not a NestedScrollView, ClassCastException is thrown
        // only after those lookups.
        return new ScrollTextsBinding((AppCompatTextView) Views.required(rootView, R.id.title_text),
                (AppCompatTextView) Views.required(rootView, R.id.subtitle_text),
                (NestedScrollView) rootView);
    }
}
