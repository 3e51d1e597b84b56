package app.listeners

/**
 * Callbacks named after lifecycle stages; nothing here enforces their order.
 */
interface LifecycleListener {

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

}
