/*
 * Callback contract that receives a PaymentAccount once a result arrives.
 */
package callbacks

import app.verification3.PaymentAccount

interface SmsDataListener {
    fun onResultReceived(account: PaymentAccount)
}
