package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;


/**
 * Binding with only a CardView root; getRoot() hands back the instance given to the constructor.
 */
public final class CardBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public CardBinding2(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
