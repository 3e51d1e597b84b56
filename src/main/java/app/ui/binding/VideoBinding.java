/*
 * Binds a frame that holds a styled media player view and a stakes overlay view. Only bind is
 * provided: it casts the root and looks up both children by id, so the view must already be
 * inflated, for example by the layout that includes it.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.welteza.app.uiCore.widget.VideoStakesView;

public final class VideoBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final StyledPlayerView player;
    @NonNull public final VideoStakesView stakesView;

    public VideoBinding(
        @NonNull FrameLayout root,
        @NonNull StyledPlayerView player,
        @NonNull VideoStakesView stakesView
    ) {
        this.root = root;
        this.player = player;
        this.stakesView = stakesView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * The root must be a FrameLayout, and the player and stakes_view ids must resolve to the cast
     * types, or the casts throw.
     */
    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        return new VideoBinding((FrameLayout) rootView,
                (StyledPlayerView) Views.required(rootView, R.id.player),
                (VideoStakesView) Views.required(rootView, R.id.stakes_view));
    }
}
