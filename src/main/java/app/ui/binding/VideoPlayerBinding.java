package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import j2.a_2;

/**
 * The root is a FrameLayout. Besides the root, this holds the title, the close and fullscreen
 * icons and the player view.
 */
public final class VideoPlayerBinding implements a_2 {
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

    /**
     * closeIcon and fullscreenIcon share a type and are separated only by playerView. Exchanging
     * them compiles and binds each to the other's field.
     */
    public VideoPlayerBinding(@NonNull FrameLayout rootView,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatImageView closeIcon,
                               @NonNull StyledPlayerView playerView,
                               @NonNull AppCompatImageView fullscreenIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.playerView = playerView;
        this.fullscreenIcon = fullscreenIcon;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
