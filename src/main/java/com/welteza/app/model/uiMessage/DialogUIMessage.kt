/*
 * Describes a modal dialog on top of the UIMessage id and data: a title, a message, two action
 * labels, an optional navigation command for each action, and whether the dialog can be dismissed.
 * The private constructor means instances come only from Builder. Each Builder setter returns the
 * builder so calls can be chained, and create() hands the collected values to the constructor in
 * one step.
 */
package com.welteza.app.model.uiMessage

import androidx.annotation.StringRes
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

class DialogUIMessage private constructor(
    id: Int,
    data: Map<String, Any>,
    val titleTW: TextWrapper,
    val messageTW: TextWrapper,
    val cancelable: Boolean,
    val positiveActionTW: TextWrapper,
    val negativeActionTW: TextWrapper,
    val positiveActionNavCmd: NavCmd?,
    val negativeActionNavCmd: NavCmd?,
) : UIMessage(id, data), Serializable {

    class Builder {
        /**
         * Int.MIN_VALUE is the id kept when withId is never called, the same id ToastUIMessage
         * always uses.
         */
        private var id = Int.MIN_VALUE
        private val data = hashMapOf<String, Any>()
        private var titleTW: TextWrapper = EmptyTextWrapper
        private var messageTW: TextWrapper = EmptyTextWrapper
        /**
         * Dialogs are dismissable unless withCancelable(false) is called.
         */
        private var cancelable: Boolean = true
        private var positiveActionTW: TextWrapper = EmptyTextWrapper
        private var negativeActionTW: TextWrapper = EmptyTextWrapper
        /**
         * Null means pressing that action carries no navigation command.
         */
        private var positiveActionNavCmd: NavCmd? = null
        private var negativeActionNavCmd: NavCmd? = null

        fun withId(id: Int) = apply {
            this.id = id
        }

        /**
         * A repeated key overwrites the earlier value.
         */
        fun withData(key: String, obj: Any) = apply {
            data[key] = obj
        }

        fun withTitle(text: String) = apply {
            this.titleTW = text.toTextWrapper()
        }

        fun withTitle(@StringRes resId: Int) = apply {
            this.titleTW = resId.toTextWrapper()
        }

        fun withMessage(text: String) = apply {
            this.messageTW = text.toTextWrapper()
        }

        fun withMessage(@StringRes resId: Int) = apply {
            this.messageTW = resId.toTextWrapper()
        }

        fun withCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun withPositiveActionText(text: String) = apply {
            this.positiveActionTW = text.toTextWrapper()
        }

        fun withPositiveActionText(@StringRes resId: Int) = apply {
            this.positiveActionTW = resId.toTextWrapper()
        }

        fun withPositiveActionNavCmd(navCmd: NavCmd) = apply {
            this.positiveActionNavCmd = navCmd
        }

        fun withNegativeActionText(@StringRes resId: Int) = apply {
            this.negativeActionTW = resId.toTextWrapper()
        }

        /**
         * The builder's own data map is passed, not a copy, so withData calls made after create()
         * also show up in the message already created.
         */
        fun create(): DialogUIMessage {
            return DialogUIMessage(
                id,
                data,
                titleTW,
                messageTW,
                cancelable,
                positiveActionTW,
                negativeActionTW,
                positiveActionNavCmd,
                negativeActionNavCmd
            )
        }
    }
}
