/*
 * Callback contract notified when a view is shown, hidden or fails.
 */
package app.callbacks4

interface ViewLifecycleListener {
    fun onShow()
    fun onHide()
    fun onError()
}
