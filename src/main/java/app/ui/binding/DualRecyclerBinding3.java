package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.BindingRoot;

/**
 * Two RecyclerView references. primaryRecycler also serves as the root view.
 */
public final class DualRecyclerBinding3 implements BindingRoot {
    @NonNull
    public final RecyclerView primaryRecycler;
    @NonNull
    public final RecyclerView secondaryRecycler;

    /**
     * Both parameters are RecyclerView, so argument order alone decides which one becomes the
     * root.
     */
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
        return primaryRecycler;
    }
}
