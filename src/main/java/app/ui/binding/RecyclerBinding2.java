package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import j2.a_2;

public final class RecyclerBinding2 implements a_2 {
    @NonNull
    public final View rootView;

    @NonNull
    public final View button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and divider are both plain View. Passed in reverse, the call still compiles and b()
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
    public View b() {
        return rootView;
    }

}
