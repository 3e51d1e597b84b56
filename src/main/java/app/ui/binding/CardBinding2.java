package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import j2.a_2;

/**
 * Binding with only a CardView root; b() hands back the instance given to the constructor.
 */
public final class CardBinding2 implements a_2 {
    @NonNull
    public final CardView rootView;

    public CardBinding2(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
