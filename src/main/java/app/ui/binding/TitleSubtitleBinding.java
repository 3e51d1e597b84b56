/*
 * Binds a layout whose root is a single AppCompatTextView. inflate builds it from
 * R.layout.title_subtitle and passes it to bind, which casts the root and hands it to the
 * constructor without any lookup by id.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Both arguments are AppCompatTextView. The first becomes rootView, which getRoot() returns, so
     * their order matters.
     */
    public TitleSubtitleBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params here; the view is added to parent only when
        // attachToParent is true, which then requires parent to be non-null.
        View rootView = inflater.inflate(R.layout.title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        // The cast root fills both arguments, so rootView and subtitleText refer to one and the
        // same object.
        return new TitleSubtitleBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
