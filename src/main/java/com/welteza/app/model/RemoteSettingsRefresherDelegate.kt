/*
 * Suspending callback that RemoteSettingsRefresher invokes after its reset steps succeed.
 */
package com.welteza.app.model

interface RemoteSettingsRefresherDelegate {
    suspend fun refresh()
}
