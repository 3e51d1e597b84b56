package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import j2.a_2;

public final class TextPairBinding2 implements a_2 {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * The root is itself a text view; subtitleView has the same type, so the argument order must
     * be kept.
     */
    public TextPairBinding2(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
