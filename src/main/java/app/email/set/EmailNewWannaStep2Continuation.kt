/*
 * Only asks focusAfterDelay to focus the code field; nothing else happens here.
 */
package app.email.set

import com.welteza.app.bet.R

fun SetEmailViewModel.wannaStep2() {
    focusAfterDelay(R.id.code_edit_text)
}
