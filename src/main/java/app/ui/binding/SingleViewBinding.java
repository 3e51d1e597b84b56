package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Wraps one plain View, which b() returns as is.
 */
public final class SingleViewBinding implements j2.a_2 {
    @NonNull
    public final View rootView;

    public SingleViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
