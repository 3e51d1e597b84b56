/*
 * Inflates the dual_recycler_3 layout and exposes it through RecyclerView fields. inflate builds
 * the view tree without attaching it, adds it to the parent only on request, then passes it to
 * bind. bind casts the inflated root to RecyclerView, so the layout's root must be one or a
 * ClassCastException follows.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding3 implements ViewBinding {
    @NonNull
    public final RecyclerView primaryRecycler;
    @NonNull
    public final RecyclerView secondaryRecycler;

    public DualRecyclerBinding3(
            @NonNull RecyclerView primaryRecycler,
            @NonNull RecyclerView secondaryRecycler
    ) {
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // primaryRecycler serves as the root.
        return primaryRecycler;
    }

    @NonNull
    public static DualRecyclerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params,
        // while the attach step below stays under this method's control.
        View rootView = inflater.inflate(R.layout.dual_recycler_3, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DualRecyclerBinding3 bind(@NonNull View rootView) {
        return new DualRecyclerBinding3((RecyclerView) rootView,
                (RecyclerView) rootView);
    }
}
