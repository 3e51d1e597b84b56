/*
 * Holds the views of a status panel in a FrameLayout root: a Lottie animation view, three
 * ConstraintLayout sections and five text views for title, subtitle, message, time and amount. The
 * instance is built from views a caller has already found and does no lookup itself; getRoot
 * returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters run amount, message, subtitle and time text, then the content and footer layouts,
     * then titleText, the animation and statusLayout last; five text views and three layouts share
     * types, so only position keeps each view in its field.
     */
    public LottieStatusBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView timeText, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout statusLayout) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.statusLayout = statusLayout;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
