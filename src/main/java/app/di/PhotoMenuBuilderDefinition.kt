/*
 * Builds an AppPhotoMenuBuilder around the Android application. Any parameters passed to the
 * definition are ignored.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.photo.AppPhotoMenuBuilder

val photoMenuBuilderDefinition: Scope.(ParametersHolder) -> AppPhotoMenuBuilder =
	{ _ ->
		AppPhotoMenuBuilder(application = androidApplication())
	}
