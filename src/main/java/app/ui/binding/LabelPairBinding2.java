/*
 * Binds a layout whose root is itself an AppCompatTextView. inflate builds it from
 * R.layout.label_pair_2 and passes it to bind, which casts the root and calls the constructor with
 * it; no child lookup by id takes place.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Both arguments are AppCompatTextView. The first becomes rootView, which getRoot() returns, so
     * their order matters.
     */
    public LabelPairBinding2(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView firstLabel) {
        this.rootView = rootView;
        this.secondLabel = firstLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation; the view joins parent through
        // addView only when attachToParent is true, which then needs parent to be non-null.
        View rootView = inflater.inflate(R.layout.label_pair_2, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LabelPairBinding2 bind(@NonNull View rootView) {
        // Both arguments are the cast root, so rootView and secondLabel hold the same view; a root
        // that is not an AppCompatTextView throws ClassCastException.
        return new LabelPairBinding2((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
