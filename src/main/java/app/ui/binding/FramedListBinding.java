package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import j2.a_2;

public final class FramedListBinding implements a_2 {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * The argument order is frameRoot, footerFrame, itemList. Both frames are FrameLayout, so
     * exchanging them compiles and changes what b() returns.
     */
    public FramedListBinding(@NonNull FrameLayout frameRoot, @NonNull FrameLayout footerFrame,
                             @NonNull RecyclerView itemList) {
        this.frameRoot = frameRoot;
        this.itemList = itemList;
        this.footerFrame = footerFrame;
    }

    @NonNull
    @Override
    public final View b() {
        return frameRoot;
    }
}
