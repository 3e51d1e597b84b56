/*
 * Callback contract receiving an outcome name, integer value, report and binding.
 */
package app.onesignal

import com.onesignal.n5_2

interface OutcomeCallback {

    fun onOutcome(
        name: String,
        value: Int,
        report: AdminReport,
        secretBinding: n5_2
    )

}
