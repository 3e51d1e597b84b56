/*
 * Argument-free callbacks for screen lifecycle stages, several button clicks and a balance
 * visibility change.
 */
package app.listeners

interface LifecycleListener {

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onNotificationsClick()

    fun onWithdrawClick()

    fun onDepositClick()

    fun onPromoCodeClick()

    fun onBalanceVisibilityChanged()

}
