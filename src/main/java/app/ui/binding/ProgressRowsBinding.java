package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Six progress rows under a content layout, and the rows are not uniform. Only row 1 has a title.
 * Rows 1 to 5 end with a label. Row 6 stops at its value, and one bottom divider follows it.
 */
public final class ProgressRowsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView row1Title;

    @NonNull
    public final ProgressBar row1Progress;

    @NonNull
    public final View row1Divider;

    @NonNull
    public final AppCompatTextView row1Value;

    @NonNull
    public final AppCompatTextView row1Label;

    @NonNull
    public final ProgressBar row2Progress;

    @NonNull
    public final View row2Divider;

    @NonNull
    public final AppCompatTextView row2Value;

    @NonNull
    public final AppCompatTextView row2Label;

    @NonNull
    public final ProgressBar row3Progress;

    @NonNull
    public final View row3Divider;

    @NonNull
    public final AppCompatTextView row3Value;

    @NonNull
    public final AppCompatTextView row3Label;

    @NonNull
    public final ProgressBar row4Progress;

    @NonNull
    public final View row4Divider;

    @NonNull
    public final AppCompatTextView row4Value;

    @NonNull
    public final AppCompatTextView row4Label;

    @NonNull
    public final ProgressBar row5Progress;

    @NonNull
    public final View row5Divider;

    @NonNull
    public final AppCompatTextView row5Value;

    @NonNull
    public final AppCompatTextView row5Label;

    @NonNull
    public final ProgressBar row6Progress;

    @NonNull
    public final View row6Divider;

    @NonNull
    public final AppCompatTextView row6Value;

    @NonNull
    public final View bottomDivider;

    /**
     * Twenty-seven arguments, given row by row as progress, divider, value, label. Each value and
     * label pair shares a type, and the divider slots take any View, so a misplaced view compiles.
     */
    public ProgressRowsBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView row1Title, @NonNull ProgressBar row1Progress, @NonNull View row1Divider, @NonNull AppCompatTextView row1Value,
            @NonNull AppCompatTextView row1Label,
            @NonNull ProgressBar row2Progress, @NonNull View row2Divider, @NonNull AppCompatTextView row2Value, @NonNull AppCompatTextView row2Label,
            @NonNull ProgressBar row3Progress, @NonNull View row3Divider, @NonNull AppCompatTextView row3Value, @NonNull AppCompatTextView row3Label,
            @NonNull ProgressBar row4Progress, @NonNull View row4Divider, @NonNull AppCompatTextView row4Value, @NonNull AppCompatTextView row4Label,
            @NonNull ProgressBar row5Progress, @NonNull View row5Divider, @NonNull AppCompatTextView row5Value, @NonNull AppCompatTextView row5Label,
            @NonNull ProgressBar row6Progress, @NonNull View row6Divider, @NonNull AppCompatTextView row6Value, @NonNull View bottomDivider
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;

        // Row 1 puts its title before the usual progress, divider, value, label.
        this.row1Title = row1Title;
        this.row1Progress = row1Progress;
        this.row1Divider = row1Divider;
        this.row1Value = row1Value;
        this.row1Label = row1Label;

        this.row2Progress = row2Progress;
        this.row2Divider = row2Divider;
        this.row2Value = row2Value;
        this.row2Label = row2Label;

        this.row3Progress = row3Progress;
        this.row3Divider = row3Divider;
        this.row3Value = row3Value;
        this.row3Label = row3Label;

        this.row4Progress = row4Progress;
        this.row4Divider = row4Divider;
        this.row4Value = row4Value;
        this.row4Label = row4Label;

        this.row5Progress = row5Progress;
        this.row5Divider = row5Divider;
        this.row5Value = row5Value;
        this.row5Label = row5Label;

        // Row 6 has no label; the argument after its value is bottomDivider.
        this.row6Progress = row6Progress;
        this.row6Divider = row6Divider;
        this.row6Value = row6Value;

        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
