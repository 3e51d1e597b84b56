package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class FrameRowBinding implements a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout containerFrame;

    /**
     * dividerView is a plain View, so it accepts any view type. b() returns rootLayout, not
     * containerFrame.
     */
    public FrameRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
                           @NonNull FrameLayout containerFrame) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.containerFrame = containerFrame;
    }

    @NonNull
    @Override
    public final View b() {
        return rootLayout;
    }
}
