package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Every reference is fixed at construction and required non-null.
 */
public final class SwitchRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout switchLayout;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters come in the row layout's order (root, description, icon, name, row, switch), as
     * ChangeableSettingItem passes them: SwitchViewHolder writes the description into titleText
     * and the name into subtitleText. subtitleText and titleText share a type, as do rootView and
     * switchLayout, so swapping either pair compiles and binds the wrong view.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout switchLayout, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.switchLayout = switchLayout;
        this.switchView = switchView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
