/*
 * Holds a frame-layout root with three text views, a divider and an inner frame layout, all
 * supplied already found. Nothing is looked up here: the constructor stores the views and getRoot
 * returns the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * titleText, subtitleText and footerText share a type, so their constructor arguments can be
     * exchanged without a compile error.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * rootView comes first and contentFrame last. Both are FrameLayout, so exchanging them
     * compiles, and getRoot() would then return the inner frame.
     */
    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText, @NonNull View divider,
                             @NonNull AppCompatTextView footerText,
                             @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerText = footerText;
        // The last constructor argument, contentFrame, is stored in the field named
        // toolbarContainer.
        this.toolbarContainer = contentFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
