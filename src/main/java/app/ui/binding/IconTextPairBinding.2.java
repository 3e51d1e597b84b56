package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.AppCompatIconTextView;

import j2.a_2;

public final class IconTextPairBinding implements a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatIconTextView leftIconText;

    @NonNull
    public final AppCompatIconTextView rightIconText;

    /**
     * leftIconText and rightIconText share a type, so only their order here ties each field to its
     * view. b() returns rootLayout.
     */
    public IconTextPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatIconTextView leftIconText,
                               @NonNull AppCompatIconTextView rightIconText) {
        this.rootLayout = rootLayout;
        this.leftIconText = leftIconText;
        this.rightIconText = rightIconText;
    }

    @NonNull
    @Override
    public final View b() {
        return rootLayout;
    }
}
