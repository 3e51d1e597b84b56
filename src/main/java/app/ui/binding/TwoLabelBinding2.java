/*
 * Binds a view that is itself an AppCompatTextView, storing it in both rootView and firstText;
 * there is no child lookup and no inflate.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView firstText;

    public TwoLabelBinding2(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelBinding2 bind(@NonNull View rootView) {
        // Both casts apply to the root, so binding any view that is not an AppCompatTextView
        // throws ClassCastException.
        return new TwoLabelBinding2((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
