/*
 * Holds a constraint-layout root with an icon, a title text, four TimerParts views and three
 * labels. The constructor stores references the caller has already found, and getRoot returns the
 * root; nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TimerParts;

public final class TimerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Timers and labels alternate, from the first timer and first label through the third; the
     * fourth timer has no label field of its own.
     */
    @NonNull
    public final TimerParts firstTimer;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final TimerParts secondTimer;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final TimerParts thirdTimer;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final TimerParts fourthTimer;

    /**
     * The four TimerParts parameters share a type, as do the title and the three label texts, so a
     * shifted argument among them compiles and binds the wrong view.
     */
    public TimerBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
                         @NonNull AppCompatTextView titleText, @NonNull TimerParts firstTimer,
                         @NonNull AppCompatTextView firstLabel, @NonNull TimerParts secondTimer,
                         @NonNull AppCompatTextView secondLabel, @NonNull TimerParts thirdTimer,
                         @NonNull AppCompatTextView thirdLabel, @NonNull TimerParts fourthTimer) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.firstTimer = firstTimer;
        this.firstLabel = firstLabel;
        this.secondTimer = secondTimer;
        this.secondLabel = secondLabel;
        this.thirdTimer = thirdTimer;
        this.thirdLabel = thirdLabel;
        this.fourthTimer = fourthTimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
