/*
 * Pairs each video error kind with three things: the command its action button launches, the
 * button label, and a default error message. Each entry's command object is built once, when the
 * enum loads. The same instance is then reused wherever that entry is used.
 */
package com.welteza.app.model

import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.EmailSettingsNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

enum class VideoErrorType(
    val actionNavCmd: NavCmd,
    val actionButtonTW: TextWrapper,
    val defaultErrorMessage: TextWrapper
) {
    AUTHORIZE(AuthorizeNavCmd(), R.string.enter.toTextWrapper(), R.string.video_error_message_need_auth_message.toTextWrapper()),
    DEPOSIT(DepositPaymentsNavCmd(), R.string.deposit.toTextWrapper(), R.string.video_error_message_deposit.toTextWrapper()),
    /**
     * IdentNavCmd is referenced without parentheses, so it is an object, not a new instance.
     */
    IDENTIFICATION(IdentNavCmd, R.string.identification.toTextWrapper(), R.string.err_something_wrong_try_again_later.toTextWrapper()),
    CONFIRM_CONTACT_DATA(EmailSettingsNavCmd(), R.string.confirm_email.toTextWrapper(), R.string.video_error_message_confirm_contact_data.toTextWrapper()),
    SUPPORT(SupportNavCmd(), R.string.contact_support.toTextWrapper(), R.string.err_something_wrong_try_again_later.toTextWrapper()),
    /**
     * DEFAULT_UPDATE carries the same command, label and message as SUPPORT.
     */
    DEFAULT_UPDATE(SupportNavCmd(), R.string.contact_support.toTextWrapper(), R.string.err_something_wrong_try_again_later.toTextWrapper());
}
