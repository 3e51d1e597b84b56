/*
 * Binds a layout with three progress widgets (a ProgressBar, a Lottie animation view and a
 * material circular indicator) plus an icon, three text views and an inner ConstraintLayout.
 * Callers get typed access to each without view lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;


/**
 * Holds nine views; every field is final and set once, and getRoot() always returns the outer
 * ConstraintLayout.
 */
public final class ProgressLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The platform ProgressBar and the material CircularProgressIndicator are separate fields of
     * different types, so each must be driven through its own API.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatTextView captionView;

    /**
     * Parameters follow field order. titleView, messageView and captionView share one type, and
     * rootView and innerLayout share another, so a misplaced argument compiles and either fills
     * the wrong field or makes getRoot() return the inner layout.
     */
    public ProgressLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView iconView,
            @NonNull ProgressBar progressBar, @NonNull LottieAnimationView animationView,
            @NonNull AppCompatTextView messageView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull ConstraintLayout innerLayout, @NonNull AppCompatTextView captionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.messageView = messageView;
        this.progressIndicator = progressIndicator;
        this.innerLayout = innerLayout;
        this.captionView = captionView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
