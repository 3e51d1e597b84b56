/*
 * Binds a ConstraintLayout holding an icon and a custom button widget, exposing both as typed
 * fields so callers can set the icon and wire the button without view lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.GossuslugiExternalButton;


/**
 * Holds the root, an icon and externalButton; fields are final, set once, and getRoot() always returns
 * rootView.
 */
public final class LayoutIconExternalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final GossuslugiExternalButton externalButton;

    /**
     * Parameters follow field order and all three types differ, so a misordered call fails to
     * compile rather than binding the wrong view.
     */
    public LayoutIconExternalBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull GossuslugiExternalButton externalButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.externalButton = externalButton;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
