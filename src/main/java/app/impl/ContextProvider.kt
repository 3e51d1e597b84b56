/*
 * Returns the current tracked activity as the context, falling back to the application when there
 * is none. Both are ContextWrapper subclasses.
 */
package app.impl

import android.app.Application
import android.content.ContextWrapper
import app.contract.ActivityProvider
import app.contract.ActualContextProvider

class ContextProvider(
    private val application: Application,
    private val actualActivityProvider: ActivityProvider,
): ActualContextProvider {

    override fun getContext(): ContextWrapper =
        actualActivityProvider.currentActivity ?: application
}
