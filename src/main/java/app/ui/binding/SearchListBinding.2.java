package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j2.a_2;

/**
 * All five views have distinct types, so a misordered constructor call fails to compile.
 * queryField is an AppCompatEditText, not an EditTextWrapper.
 */
public final class SearchListBinding implements a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatEditText queryField;

    @NonNull
    public final FrameLayout progressFrame;

    public SearchListBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView resultList,
                             @NonNull AppCompatImageView clearIcon, @NonNull AppCompatEditText queryField,
                             @NonNull FrameLayout progressFrame) {
        this.rootLayout = rootLayout;
        this.resultList = resultList;
        this.clearIcon = clearIcon;
        this.queryField = queryField;
        this.progressFrame = progressFrame;
    }

    /**
     * Returns rootLayout.
     */
    @NonNull
    @Override
    public final View b() {
        return rootLayout;
    }
}
