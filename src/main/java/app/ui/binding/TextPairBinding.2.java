package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import j2.a_2;

public final class TextPairBinding implements a_2 {

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    public TextPairBinding(@NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Returns leftText. Both fields share a type, so the constructor argument order decides which
     * text view is returned.
     */
    @NonNull
    @Override
    public final View b() {
        return leftText;
    }
}
