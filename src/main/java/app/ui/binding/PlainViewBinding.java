package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import j2.a_2;

/**
 * Wraps a single view; b() returns exactly the view given here.
 */
public final class PlainViewBinding implements a_2 {
    @NonNull
    public final View rootView;

    public PlainViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
