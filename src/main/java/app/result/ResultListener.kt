/*
 * Receives a Referral result through its single callback.
 */
package app.result

import model.Referral

interface ResultListener {
    fun onResultReceived(result: Referral)
}
