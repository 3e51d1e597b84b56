/*
 * Describes a toolbar: a title, a progress value and left and right actions. Each action holds
 * either a navigation command or an optional callback. By default the left side shows a close icon
 * and the right side shows the support icon.
 */
package app.support.chat

import android.view.View
import androidx.annotation.DrawableRes
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class ToolbarActivityModel(
    val titleTW: TextWrapper,
    val progress: Int = 0,
    val leftAction: LeftAction = LeftAction.CLOSE,
    val rightAction: ToolbarRightAction = ToolbarRightAction.Image.SUPPORT
) : Serializable {
    /**
     * The right side shows an icon with an action, a text button with its own click listener, or
     * nothing.
     */
    sealed class ToolbarRightAction {
        data class Image(
            val onClick: ToolbarAction,
            @DrawableRes
            val imageResId: Int
        ) : ToolbarRightAction(), Serializable {
            companion object {
                /**
                 * Default right action: a support icon that carries the support navigation
                 * command.
                 */
                val SUPPORT = Image(
                    ToolbarAction.ExecuteNavCmd(SupportNavCmd()),
                    R.drawable.ic_support
                )
            }
        }

        data class Button(
            val textWrapper: TextWrapper? = null,
            val onClickListener: View.OnClickListener? = null,
        ) : ToolbarRightAction(), Serializable

        object NoneAction : ToolbarRightAction(), Serializable
    }

    data class LeftAction(
        val onClick: ToolbarAction,
        @DrawableRes
        val imageResId: Int
    ) : Serializable {
        companion object {
            /**
             * Back arrow that carries the popup navigation command.
             */
            val BACK = LeftAction(
                ToolbarAction.ExecuteNavCmd(PopupNavCmd),
                R.drawable.ic_arrow_back
            )

            /**
             * Default left action; it carries the auth-finish command, not a back pop.
             */
            val CLOSE = LeftAction(
                ToolbarAction.ExecuteNavCmd(AuthFinishNavCmd),
                R.drawable.ic_close_3
            )
        }
    }

    sealed class ToolbarAction : Serializable {
        /**
         * Carries a navigation command, while ExecuteAction carries an optional plain callback.
         */
        data class ExecuteNavCmd(val navCmd: NavCmd) : ToolbarAction()
        data class ExecuteAction(val action: (() -> Unit)? = null ) : ToolbarAction()
    }
}
