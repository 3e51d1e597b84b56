/*
 * Holds the views of a history screen in final public fields: a ConstraintLayout root with a
 * nested content layout, an icon, two text views, a RecyclerView list, a divider and three
 * HistoryActionButton views. The constructor stores each argument and does nothing more, and
 * getRoot() returns the outer root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.HistoryActionButton;


public final class HistoryScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView numberTextView;

    @NonNull
    public final HistoryActionButton firstActionButton;

    /**
     * contentLayout shares the ConstraintLayout type with rootLayout, so the two could be swapped
     * at the call site without a compile error; getRoot() would then return the content layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HistoryActionButton secondActionButton;

    @NonNull
    public final HistoryActionButton thirdActionButton;

    /**
     * Parameter names differ from the fields they fill: titleText is stored in dateTextView and
     * subtitleText in numberTextView. The three HistoryActionButton arguments share a type, and
     * contentLayout sits between the first and the second, so their order must match the layout.
     */
    public HistoryScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatTextView titleText, @NonNull RecyclerView historyList,
                                @NonNull View dividerView, @NonNull AppCompatTextView subtitleText,
                                @NonNull HistoryActionButton firstActionButton, @NonNull ConstraintLayout contentLayout,
                                @NonNull HistoryActionButton secondActionButton,
                                @NonNull HistoryActionButton thirdActionButton) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dateTextView = titleText;
        this.historyList = historyList;
        this.dividerView = dividerView;
        this.numberTextView = subtitleText;
        this.firstActionButton = firstActionButton;
        this.contentLayout = contentLayout;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
