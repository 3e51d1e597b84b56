package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class IconLayoutBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * iconView comes before rootView, unlike the field order; the types differ, so swapping them
     * fails to compile.
     */
    public IconLayoutBinding(@NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
