/*
 * Binds the level layout. bind looks up each required child of the given root by resource id and,
 * when every lookup succeeds, wraps them with the root in a LevelViewBinding whose public fields
 * expose them directly. The lookups run in a fixed order and stop at the first view that is
 * missing. That view's id stays in a local variable, which is turned into its resource name for
 * the exception message. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.bet.R;

public final class LevelViewBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills this field from the view with id left_level_container.
     */
    @NonNull
    public final ConstraintLayout levelContainer;

    @NonNull
    public final View leftRightProgressView;

    @NonNull
    public final AppCompatTextView leftLevelTextView;

    @NonNull
    public final View leftProgressView;

    @NonNull
    public final FrameLayout levelDivisionCenterView;

    @NonNull
    public final AppCompatImageView levelDivisionImageView;

    @NonNull
    public final LottieAnimationView levelDivisionLottieView;

    @NonNull
    public final AppCompatTextView levelTextView;

    @NonNull
    public final View rightProgressView;

    /**
     * Stores the views as given, with no lookup or null check, so any caller other than bind must
     * supply every view itself.
     */
    public LevelViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout levelContainer,
            @NonNull View leftRightProgressView,
            @NonNull AppCompatTextView leftLevelTextView,
            @NonNull View leftProgressView,
            @NonNull FrameLayout levelDivisionCenterView,
            @NonNull AppCompatImageView levelDivisionImageView,
            @NonNull LottieAnimationView levelDivisionLottieView,
            @NonNull AppCompatTextView levelTextView,
            @NonNull View rightProgressView
    ) {
        this.rootView = rootView;
        this.levelContainer = levelContainer;
        this.leftRightProgressView = leftRightProgressView;
        this.leftLevelTextView = leftLevelTextView;
        this.leftProgressView = leftProgressView;
        this.levelDivisionCenterView = levelDivisionCenterView;
        this.levelDivisionImageView = levelDivisionImageView;
        this.levelDivisionLottieView = levelDivisionLottieView;
        this.levelTextView = levelTextView;
        this.rightProgressView = rightProgressView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelViewBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when the block ends without returning it still
        // names the view that was not found.
        int id;
        // Every failed null check falls out of this labelled block to the shared error path below;
        // only the innermost branch returns.
        missingId:
        {
            id = R.id.left_level_container;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has that id, which is the case each following null check handles.
            ConstraintLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
            if (levelContainer != null) {
                id = R.id.left_level_division_image_view;
                AppCompatImageView leftLevelImageView = ViewBindings.findChildViewById(rootView, id);
                if (leftLevelImageView != null) {
                    id = R.id.left_level_right_progress_view;
                    View leftRightProgressView = ViewBindings.findChildViewById(rootView, id);
                    if (leftRightProgressView != null) {
                        id = R.id.left_level_text_view;
                        AppCompatTextView leftLevelTextView = ViewBindings.findChildViewById(rootView, id);
                        if (leftLevelTextView != null) {
                            id = R.id.left_progress_view;
                            View leftProgressView = ViewBindings.findChildViewById(rootView, id);
                            if (leftProgressView != null) {
                                id = R.id.level_division_center_view;
                                FrameLayout levelDivisionCenterView = ViewBindings.findChildViewById(rootView, id);
                                if (levelDivisionCenterView != null) {
                                    id = R.id.level_division_image_view;
                                    AppCompatImageView levelDivisionImageView = ViewBindings.findChildViewById(rootView, id);
                                    if (levelDivisionImageView != null) {
                                        id = R.id.level_division_lottie_animation_view;
                                        LottieAnimationView levelDivisionLottieView = ViewBindings.findChildViewById(rootView, id);
                                        if (levelDivisionLottieView != null) {
                                            id = R.id.level_text_view;
                                            AppCompatTextView levelTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (levelTextView != null) {
                                                id = R.id.right_progress_view;
                                                View rightProgressView2 = ViewBindings.findChildViewById(rootView, id);
                                                // The root is cast to ConstraintLayout, so a layout
                                                // whose root is another type throws
                                                // ClassCastException here instead of the
                                                // missing-view error.
                                                if (rightProgressView2 != null) {
                                                    // success
                                                    return new LevelViewBinding(
                                                            (ConstraintLayout) rootView,
                                                            levelContainer,
                                                            leftRightProgressView,
                                                            leftLevelTextView,
                                                            leftProgressView,
                                                            levelDivisionCenterView,
                                                            levelDivisionImageView,
                                                            levelDivisionLottieView,
                                                            levelTextView,
                                                            rightProgressView2
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // if the view with id left_progress_view is absent, the message ends with that package's
        // id/left_progress_view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
