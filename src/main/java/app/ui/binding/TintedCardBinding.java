/*
 * Holds the views of a card with a FrameLayout root: four text views, a divider, a
 * TintableImageView and an arrow image, all in final public fields. The constructor stores each
 * argument in the field of the same name and does nothing more, and getRoot() returns the root
 * frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TintableImageView;


public final class TintedCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final View dividerView;

    /**
     * tintedIcon is the only TintableImageView here; a plain AppCompatImageView cannot be passed
     * in its place.
     */
    @NonNull
    public final TintableImageView tintedIcon;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * titleText, subtitleText and captionText are three adjacent text views, and valueText comes
     * last. Swapping any of them compiles and binds the wrong text, so the order must match the
     * fields.
     */
    public TintedCardBinding(@NonNull FrameLayout rootFrame, @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
                             @NonNull View dividerView, @NonNull TintableImageView tintedIcon,
                             @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView valueText) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.tintedIcon = tintedIcon;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
