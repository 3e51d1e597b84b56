package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import j2.a_2;

/**
 * Exposes only its FrameLayout root; b() returns that same instance as passed in.
 */
public final class FrameBinding3 implements a_2 {
    @NonNull
    public final FrameLayout rootView;

    public FrameBinding3(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
