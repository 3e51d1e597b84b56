package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    @NonNull
    public static FramedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.framed_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FramedListBinding bind(@NonNull View rootView) {
        return new FramedListBinding((FrameLayout) rootView,
                (FrameLayout) Views.required(rootView, R.id.footer_frame),
                (RecyclerView) Views.required(rootView, R.id.item_list));
    }
}
