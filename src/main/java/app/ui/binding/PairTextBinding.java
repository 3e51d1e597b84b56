package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class PairTextBinding implements j2.a_2 {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Both arguments share a type. The first is rootView, which b() returns, so their order
     * matters.
     */
    public PairTextBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.subtitleText = titleText;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
