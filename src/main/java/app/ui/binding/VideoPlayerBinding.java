/*
 * Binds the video player screen: a frame-layout root holding a title, a close icon, a
 * StyledPlayerView, a fullscreen icon and a debug text view with share and delete icons. Control
 * runs from the one-argument inflate to the three-argument inflate and then to bind. bind finds
 * each child by id, casts it and hands all eight views to the constructor, and getRoot then
 * returns the frame.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final AppCompatImageView fullscreenIcon;

    /** The debug log: its text view and the buttons that share and delete the log file. */
    @NonNull
    public final AppCompatTextView debugTextView;

    @NonNull
    public final AppCompatImageView shareImageView;

    @NonNull
    public final AppCompatImageView deleteImageView;

    public VideoPlayerBinding(@NonNull FrameLayout rootView,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatImageView closeIcon,
                               @NonNull StyledPlayerView playerView,
                               @NonNull AppCompatImageView fullscreenIcon,
                               @NonNull AppCompatTextView debugTextView,
                               @NonNull AppCompatImageView shareImageView,
                               @NonNull AppCompatImageView deleteImageView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.playerView = playerView;
        this.fullscreenIcon = fullscreenIcon;
        this.debugTextView = debugTextView;
        this.shareImageView = shareImageView;
        this.deleteImageView = deleteImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a parent until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params during inflation; the addView call below
        // does the attaching.
        View rootView = inflater.inflate(R.layout.video_player, parent, false);
        // attachToParent true with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or this cast throws ClassCastException; the children are
        // passed in the constructor's order, root first and delete icon last.
        return new VideoPlayerBinding((FrameLayout) rootView,
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                (AppCompatImageView) Views.required(rootView, R.id.close_icon),
                (StyledPlayerView) Views.required(rootView, R.id.player_view),
                (AppCompatImageView) Views.required(rootView, R.id.fullscreen_icon),
                (AppCompatTextView) Views.required(rootView, R.id.debug_text_view),
                (AppCompatImageView) Views.required(rootView, R.id.share_image_view),
                (AppCompatImageView) Views.required(rootView, R.id.delete_image_view));
    }
}
