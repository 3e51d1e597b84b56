package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import j2.a_2;

public final class PlaceholderBinding implements a_2 {

    @NonNull
    public final View rootView;

    public PlaceholderBinding(@NonNull View rootView, @NonNull AppCompatTextView view, @NonNull AppCompatTextView secondView) {
        this.rootView = rootView;
    }

    /**
     * rootView is typed as a plain View, so any view type may serve as the returned root.
     */
    @NonNull
    @Override
    public final View b() {
        return rootView;
    }
}
