package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class CaptionBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * The caption is taken before the root, the reverse of the field order. The types differ, so a
     * swap does not compile.
     */
    public CaptionBinding(@NonNull AppCompatTextView caption, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
