/*
 * Share provider that is always enabled and always builds a non-null ShareMatchNavCmd from the
 * match id.
 */
package app.contract

import com.welteza.app.model.navCmd.ShareMatchNavCmd

class DefaultShareMatchProvider : ShareMatchProvider {
    val enabled: Boolean = true

    override fun shareMatch(matchId: Long): ShareMatchNavCmd = ShareMatchNavCmd(matchId)
    override fun isEnabled(): Boolean = enabled
}
