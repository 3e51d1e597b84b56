/*
 * Binds a profile row: a ConstraintLayout root with title, subtitle, value, label, extra and badge
 * texts, a divider, an inner info layout, an icon and an arrow. Unlike the other inflating
 * bindings in this package, inflate builds the tree and then fills the constructor directly with
 * findViewById calls on the root, passing ten lookups in parameter order. There is no separate
 * bind method, so a tree inflated elsewhere cannot be wrapped through a factory.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welteza.app.bet.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * Six AppCompatTextView and two AppCompatImageView parameters are told apart only by position,
     * so a swapped pair compiles. rootView and infoLayout share a type too, and getRoot() returns the
     * first.
     */
    public ProfileItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull View divider, @NonNull ConstraintLayout infoLayout,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView extraText, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView badgeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.extraText = extraText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates R.layout.profile_item, the row with the views above. */
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent without being attached, so it gets layout params
        // suited to parent, and it is added only when attachToParent is true; parent carries no
        // annotation and must be non-null in that case.
        View root = inflater.inflate(R.layout.profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById is generic, so each result takes the type of the parameter it fills and no
        // cast is written; a view of another class still fails with ClassCastException at this
        // call. The root itself is cast explicitly to ConstraintLayout.
        return new ProfileItemBinding((ConstraintLayout) root, root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text), root.findViewById(R.id.divider),
                root.findViewById(R.id.info_layout), root.findViewById(R.id.value_text),
                root.findViewById(R.id.label_text), root.findViewById(R.id.extra_text),
                root.findViewById(R.id.icon_image), root.findViewById(R.id.arrow_image),
                root.findViewById(R.id.badge_text));
    }
}
