/*
 * Holds typed references to a share screen's seventeen views, from the coordinator root and its
 * scroll, card and list views to three tintable icons, a switch and a FenriNorView, and returns
 * the root from getRoot. Nothing here looks views up: a caller builds the instance from views it
 * has already found, and every field is final, so the references stay fixed for the binding's
 * lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.FenriNorView;
import com.welteza.app.uiCore.widget.TintableImageView;

public final class BetShareScreenBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TintableImageView firstIcon;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TintableImageView secondIcon;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final FenriNorView shareView;

    @NonNull
    public final TintableImageView thirdIcon;

    /**
     * Same-typed parameters sit apart in this list: two CoordinatorLayouts, two ConstraintLayouts
     * with bottom before top, two plain image views, three TintableImageViews and two text views
     * with subtitleText last. Only position tells them apart, so a reordered call still compiles.
     */
    public BetShareScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView badgeImage,
            @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FenriNorView shareView, @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout topLayout, @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
            @NonNull TintableImageView firstIcon, @NonNull TintableImageView secondIcon,
            @NonNull TintableImageView thirdIcon, @NonNull SwitchCompat switchView,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        // Fields are assigned in field order, not parameter order, so matching a field to its
        // argument means reading the names rather than counting positions.
        this.bottomLayout = bottomLayout;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.firstIcon = firstIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondIcon = secondIcon;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
        this.shareView = shareView;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns rootView, not coordinatorLayout, even though both are
        // CoordinatorLayouts.
        return rootView;
    }
}
