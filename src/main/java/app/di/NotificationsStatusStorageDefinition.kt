/*
 * Builds NotificationsStatusStorage from the Android application, so the container must have been
 * started with an Android context.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.NotificationsStatusStorage

val notificationsStatusStorageDefinition: Scope.(ParametersHolder) -> NotificationsStatusStorage =
	{ _ ->
		NotificationsStatusStorage(application = androidApplication())
	}
