/*
 * Holds a nullable BetaTestStatus and a separate boolean flag.
 */
package app.livechat2

import app.model2.BetaTestStatus

interface StatusStorage {
    fun getStatus(): BetaTestStatus?
    fun setStatus(status: BetaTestStatus)

    fun isFlagSet(): Boolean
    fun setFlag(isFlagSet: Boolean)
}
