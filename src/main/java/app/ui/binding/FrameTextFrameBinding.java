package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


/**
 * rootView and innerFrame are both FrameLayout, so the first and third constructor arguments can
 * be swapped without a compile error, and getRoot() would then return innerFrame.
 */
public final class FrameTextFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FrameLayout innerFrame;

    public FrameTextFrameBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView textView, @NonNull FrameLayout innerFrame) {
        this.rootView = rootView;
        this.textView = textView;
        this.innerFrame = innerFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
