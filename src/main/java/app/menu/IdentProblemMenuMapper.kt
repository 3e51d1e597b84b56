/*
 * Turns a user's identification problem state into a warning menu row, with colours supplied by
 * the caller. NEED_IDENT gives a failure message, and EXPIRED_PASSPORT gives a passport-check
 * message that always opens ChooseIdentNavCmd. Every other state yields an empty list.
 */
package app.menu

import adapter.FlexibleItem
import burgermenu.IdentMenuItem
import com.welteza.app.bet.R
import com.welteza.app.model.IdentProblemState
import com.welteza.app.model.User
import com.welteza.app.model.getIdentNavCmd
import com.welteza.app.model.problemState
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import menu2.HistoryProvider

class IdentProblemMenuMapper : HistoryProvider {
    override fun fetchPage(
        user: User,
        backgroundViewColorResId: Int,
        textColorResId: Int
    ): List<FlexibleItem> {

        // A fresh list is built on each call and holds zero or one item, so the caller can append
        // it as it is.
        return mutableListOf<FlexibleItem>().also { list ->
            val identInfo = user.additionalInfo.cpsInfo.identInfo
            val problemState = identInfo.problemState

            when (problemState) {
                IdentProblemState.NEED_IDENT -> {
                    // The target comes from getIdentNavCmd on the same identInfo, so it follows
                    // that info rather than one fixed screen.
                    list.add(
                        IdentMenuItem(
                            R.string.identification_failed.toTextWrapper(),
                            identInfo.getIdentNavCmd(),
                            backgroundViewColorResId,
                            textColorResId
                        )
                    )
                }
                IdentProblemState.EXPIRED_PASSPORT -> {
                    list.add(
                        IdentMenuItem(
                            R.string.check_passport_details.toTextWrapper(),
                            ChooseIdentNavCmd,
                            backgroundViewColorResId,
                            textColorResId
                        )
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
