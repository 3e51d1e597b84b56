/*
 * Outcome of proceeding with a stake: nothing, hide, or show an ordinar item together with its
 * analytics bundle.
 */
package com.welteza.app.model

sealed class ProceedStakeResult {

    object Nothing : ProceedStakeResult()
    object Hide : ProceedStakeResult()
    data class Show(
        val ordinarItem: OrdinarItem,
        val ordinarAnalyticsBundle: OrdinarAnalyticsBundle
    ) : ProceedStakeResult()

}
