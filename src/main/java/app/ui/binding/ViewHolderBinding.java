package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Wraps one plain View, returned unchanged by b().
 */
public final class ViewHolderBinding implements j2.a_2 {
    @NonNull
    public final View rootView;

    public ViewHolderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
