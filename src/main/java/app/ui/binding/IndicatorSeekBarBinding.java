package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.warkiz.widget.IndicatorSeekBar;

import j2.a_2;

/**
 * seekBar is the IndicatorSeekBar widget; this class only stores it.
 */
public final class IndicatorSeekBarBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * rootView and contentLayout are both ConstraintLayout; keep the root first, since b() returns
     * whatever lands in rootView.
     */
    public IndicatorSeekBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull IndicatorSeekBar seekBar, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
