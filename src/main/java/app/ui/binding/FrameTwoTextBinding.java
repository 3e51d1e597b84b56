/*
 * Holds a root FrameLayout, a second FrameLayout named contentFrame and two text views, and
 * getRoot returns the root frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTwoTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Arguments go in field order: root frame, title, content frame, subtitle. Each reference is
     * stored unchanged.
     */
    public FrameTwoTextBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout contentFrame,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Callers attach rootFrame, not contentFrame.
        return rootFrame;
    }
}
