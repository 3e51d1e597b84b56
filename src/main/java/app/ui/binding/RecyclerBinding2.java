package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and divider are both plain View. Passed in reverse, the call still compiles and getRoot()
     * returns the divider.
     */
    public RecyclerBinding2(@NonNull View rootView, @NonNull View divider,
                            @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = divider;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
