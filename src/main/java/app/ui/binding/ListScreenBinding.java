package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j2.a_2;

/**
 * Sixteen view references. Parameters follow the field order exactly.
 */
public final class ListScreenBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView buttonBack;

    @NonNull
    public final RecyclerView attachmentsRecyclerView;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final View top;

    @NonNull
    public final AppCompatImageView imageBack;

    @NonNull
    public final RecyclerView recyclerMessages;

    @NonNull
    public final AppCompatEditText text;

    @NonNull
    public final AppCompatImageView imageClose;

    @NonNull
    public final AppCompatImageView imageMenu;

    @NonNull
    public final View viewSearchContainer;

    @NonNull
    public final View viewLoadingOverlay;

    @NonNull
    public final ConstraintLayout layoutTopAppBar;

    @NonNull
    public final AppCompatImageView imageSearch;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textMessage;

    /**
     * Several same-typed runs mean a misplaced argument compiles and binds the wrong view. These
     * are buttonBack, imageBack, imageClose, imageMenu and imageSearch; eventList and
     * recyclerMessages; top, viewSearchContainer and viewLoadingOverlay; textSubtitle, textTitle
     * and textMessage.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView buttonBack, @NonNull RecyclerView eventList,
            @NonNull AppCompatTextView textSubtitle,
            @NonNull View top, @NonNull AppCompatImageView imageBack,
            @NonNull RecyclerView recyclerMessages, @NonNull AppCompatEditText text,
            @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageMenu,
            @NonNull View viewSearchContainer, @NonNull View viewLoadingOverlay,
            @NonNull ConstraintLayout layoutTopAppBar, @NonNull AppCompatImageView imageSearch,
            @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textMessage) {
        // Each field is assigned exactly once, in parameter order.
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.attachmentsRecyclerView = eventList;
        this.textSubtitle = textSubtitle;
        this.top = top;
        this.imageBack = imageBack;
        this.recyclerMessages = recyclerMessages;
        this.text = text;
        this.imageClose = imageClose;
        this.imageMenu = imageMenu;
        this.viewSearchContainer = viewSearchContainer;
        this.viewLoadingOverlay = viewLoadingOverlay;
        this.layoutTopAppBar = layoutTopAppBar;
        this.imageSearch = imageSearch;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
