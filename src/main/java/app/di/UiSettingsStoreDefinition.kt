/*
 * Koin definition that builds a UiSettingsStore around the SharedPreferences registered in the
 * scope. The parameters holder is cast but not read.
 */
package app.di

import android.content.SharedPreferences
import app.storage.UiSettingsStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [UiSettingsStore]. */
class UiSettingsStoreDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return UiSettingsStore(scope.get(SharedPreferences::class) as SharedPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = UiSettingsStoreDefinition()
    }
}
