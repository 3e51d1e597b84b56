/*
 * Holds references for a message-style screen. It keeps a top app bar with a title and subtitle, a
 * content list and an attachments list, a message input with attachment and send images, close
 * controls, and like, dislike and seen-indicator views. A caller fills everything through one
 * constructor and then reads the final fields. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView attachmentImageView;

    /**
     * Filled from the constructor argument eventList, not from an argument of the same name.
     */
    @NonNull
    public final RecyclerView attachmentsRecyclerView;

    @NonNull
    public final AppCompatTextView closeChatButton;

    @NonNull
    public final View closeChatDividerView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    /**
     * The only editable view held here, and the only AppCompatEditText, so a mistake with this
     * argument fails to compile.
     */
    @NonNull
    public final AppCompatEditText messageEditText;

    @NonNull
    public final AppCompatImageView rateDislikeImageView;

    @NonNull
    public final AppCompatImageView rateLikeImageView;

    @NonNull
    public final View rateSeenIndicatorView;

    @NonNull
    public final View rateView;

    /**
     * This is a second ConstraintLayout besides the root, so the root and the top bar can be
     * swapped in the constructor without a compile error.
     */
    @NonNull
    public final ConstraintLayout layoutTopAppBar;

    @NonNull
    public final AppCompatImageView sendImageView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Several same-typed runs mean a misplaced argument compiles and binds the wrong view. These
     * are attachmentImageView, closeImageView, rateDislikeImageView, rateLikeImageView and sendImageView; eventList and
     * contentRecyclerView; closeChatDividerView, rateSeenIndicatorView and rateView; closeChatButton, subtitleTextView
     * and titleTextView.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView attachmentImageView, @NonNull RecyclerView eventList,
            @NonNull AppCompatTextView closeChatButton,
            @NonNull View closeChatDividerView, @NonNull AppCompatImageView closeImageView,
            @NonNull RecyclerView contentRecyclerView, @NonNull AppCompatEditText messageEditText,
            @NonNull AppCompatImageView rateDislikeImageView, @NonNull AppCompatImageView rateLikeImageView,
            @NonNull View rateSeenIndicatorView, @NonNull View rateView,
            @NonNull ConstraintLayout layoutTopAppBar, @NonNull AppCompatImageView sendImageView,
            @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
        // The assignments follow the argument order exactly. Only eventList is renamed on the way,
        // to attachmentsRecyclerView.
        this.rootView = rootView;
        this.attachmentImageView = attachmentImageView;
        this.attachmentsRecyclerView = eventList;
        this.closeChatButton = closeChatButton;
        this.closeChatDividerView = closeChatDividerView;
        this.closeImageView = closeImageView;
        this.contentRecyclerView = contentRecyclerView;
        this.messageEditText = messageEditText;
        this.rateDislikeImageView = rateDislikeImageView;
        this.rateLikeImageView = rateLikeImageView;
        this.rateSeenIndicatorView = rateSeenIndicatorView;
        this.rateView = rateView;
        this.layoutTopAppBar = layoutTopAppBar;
        this.sendImageView = sendImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
