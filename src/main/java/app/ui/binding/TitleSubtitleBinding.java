package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TitleSubtitleBinding implements j2.a_2 {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both arguments are AppCompatTextView. The first becomes rootView, which b() returns, so
     * their order matters.
     */
    public TitleSubtitleBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
