package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import j2.a_2;

public final class SettingsFormBinding implements a_2 {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final EditTextWrapper nameField;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final NestedScrollView bottomScrollView;

    /**
     * scrollRoot is first and bottomScrollView is last, and both are NestedScrollView. Swapping
     * them compiles and makes b() return bottomScrollView. avatarImage and helpIcon also share a
     * type.
     */
    public SettingsFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull EditTextWrapper nameField,
                               @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView hintText,
                               @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton submitButton,
                               @NonNull AppCompatImageView helpIcon, @NonNull NestedScrollView bottomScrollView) {
        this.scrollRoot = scrollRoot;
        this.nameField = nameField;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.helpIcon = helpIcon;
        this.bottomScrollView = bottomScrollView;
    }

    /**
     * Returns scrollRoot, never bottomScrollView.
     */
    @NonNull
    @Override
    public final View b() {
        return scrollRoot;
    }
}
