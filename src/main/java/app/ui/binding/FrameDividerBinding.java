/*
 * Pairs a frame-layout root with one divider view; getRoot returns the frame. The divider is typed
 * as plain View, so any view class can be passed for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class FrameDividerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View divider;

    public FrameDividerBinding(@NonNull View divider, @NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
