/*
 * Koin definition building a DeviceUUIDProvider from the Android application held by the Koin
 * context.
 */
package app.di

import com.welteza.app.model.DeviceUUIDGenerator
import com.welteza.app.model.DeviceUUIDProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DeviceUUIDGenerator is passed as an object reference rather than resolved from the scope, so
 * Koin cannot substitute it.
 */
val DeviceUuidSingleDefinition = { scope: Scope, parameters: ParametersHolder ->
    DeviceUUIDProvider(application = scope.androidApplication(), deviceUUIDGenerator = DeviceUUIDGenerator)
}
