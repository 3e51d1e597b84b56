/*
 * Builds a binding for the indicator_seek_bar layout. inflate() creates the view tree and hands it
 * to bind(), which looks up each child by id, casts it and passes it to the constructor. Calling
 * bind() directly works for a view that was already inflated from the same layout.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBinding;

public final class IndicatorSeekBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * rootView and contentLayout are both ConstraintLayout; keep the root first, since getRoot() returns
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
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated layout root as the return value. With true,
        // LayoutInflater returns the parent instead, and the ConstraintLayout cast in bind() would
        // be applied to the wrong view.
        View rootView = inflater.inflate(R.layout.indicator_seek_bar, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static IndicatorSeekBarBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. Each child
        // is fetched with Views.required using its id and then cast to the field type. The
        // arguments are evaluated left to right, so the root cast happens before the child
        // lookups.
        return new IndicatorSeekBarBinding((ConstraintLayout) rootView,
                (IndicatorSeekBar) Views.required(rootView, R.id.seek_bar),
                (ConstraintLayout) Views.required(rootView, R.id.content_layout),
                (AppCompatTextView) Views.required(rootView, R.id.label_text));
    }
}
