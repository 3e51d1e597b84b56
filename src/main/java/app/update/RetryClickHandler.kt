/*
 * No-argument retry handler that asks the activity's view model to delete the apk.
 */
package app.update

import com.welteza.app.ui.updateFlow.UpdateActivity

/**
 * Click retry handler.
 */
class RetryClickHandler(
    private val activity: UpdateActivity
) : () -> Unit {

    override operator fun invoke() {
        activity.getViewModel().deleteApk()
    }
}
