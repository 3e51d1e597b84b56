/*
 * Builds share-match navigation commands, possibly null, and reports whether sharing is enabled.
 */
package app.contract

import com.welteza.app.model.navCmd.ShareMatchNavCmd

interface ShareMatchProvider {
    fun shareMatch(matchId: Long): ShareMatchNavCmd?
    fun isEnabled(): Boolean
}
