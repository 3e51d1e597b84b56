/*
 * Serializable description of a button state (enabled, loading, text, clickability, left icon and
 * optional colour ids) plus helpers to resolve those colours and build common states. Colour
 * fields take either a colour resource or a theme attribute id, and resolveColorStateList turns
 * such an id into a ColorStateList. The factory sets enabled and viewClickable to the same value,
 * and marks only its loading states as isLoading.
 */
package app.popup

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util.getColorStateList
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

/**
 * The constructor does not tie enabled to viewClickable or isLoading; any combination can be built
 * directly, and only the factory functions keep them consistent.
 */
data class LoadingButtonModel(
    val enabled: Boolean = true,
    val isLoading: Boolean,
    val textWrapper: TextWrapper,
    val viewClickable: Boolean,
    val leftIconIsVisible: Boolean = false,
    @AttrRes @ColorRes val textColorAnyResId: Int? = null,
    @AttrRes @ColorRes val backgroundTintAnyResId: Int? = null,
    @AttrRes @ColorRes val progressBarColorAnyResId: Int? = null,
) : Serializable {
    companion object {

        /**
         * Disabled, not loading, not clickable, with empty text; the left icon is hidden and all
         * three colour ids stay null.
         */
        val EMPTY = LoadingButtonModel(
            enabled = false,
            isLoading = false,
            textWrapper = EmptyTextWrapper,
            viewClickable = false,
        )

        fun resolveColorStateList(
            context: Context,
            @ColorRes colorResId: Int?,
            @AttrRes secondaryColorResId: Int?,
            @AttrRes fallbackColor: Int,
        ): ColorStateList? {
            // colorResId wins over secondaryColorResId; if both are null the function returns null
            // at once, so fallbackColor is never consulted in that case.
            val resId = colorResId ?: secondaryColorResId ?: return null
            // Example: colorResId null and secondaryColorResId set, but getColorStateList yields
            // null for it; the result is then a single-colour list made from fallbackColor.
            return getColorStateList(context, resId)
                ?: ContextCompat.getColor(context, fallbackColor).let {
                    ColorStateList.valueOf(it)
                }
        }
    }

    /**
     * Each pair of functions differs only in whether the text comes from a string resource id or a
     * literal string, both wrapped through toTextWrapper.
     */
    object LoadingButtonModelFactory {

        fun loadingFromRes(@StringRes textResId: Int): LoadingButtonModel = LoadingButtonModel(
            enabled = false,
            isLoading = true,
            textWrapper = textResId.toTextWrapper(),
            viewClickable = false,
        )

        fun loadingFromText(text: String): LoadingButtonModel = LoadingButtonModel(
            enabled = false,
            isLoading = true,
            textWrapper = text.toTextWrapper(),
            viewClickable = false,
        )

        fun enabledFromRes(@StringRes textResId: Int): LoadingButtonModel = LoadingButtonModel(
            enabled = true,
            isLoading = false,
            textWrapper = textResId.toTextWrapper(),
            viewClickable = true,
        )

        fun enabledFromText(text: String): LoadingButtonModel = LoadingButtonModel(
            enabled = true,
            isLoading = false,
            textWrapper = text.toTextWrapper(),
            viewClickable = true,
        )

        /**
         * Unlike the loading builders this one has isLoading false, but it is equally disabled and
         * not clickable; its return type is inferred rather than declared.
         */
        fun disabledFromRes(@StringRes textResId: Int) = LoadingButtonModel(
            enabled = false,
            isLoading = false,
            textWrapper = textResId.toTextWrapper(),
            viewClickable = false,
        )
    }
}
