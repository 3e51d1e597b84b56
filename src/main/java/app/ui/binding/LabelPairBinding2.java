package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelPairBinding2 implements j2.a_2 {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Both arguments are AppCompatTextView. The first becomes rootView, which b() returns, so
     * their order matters.
     */
    public LabelPairBinding2(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView firstLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
