/*
 * Koin definition that builds a ResponseParser from the SharedPreferences registered in the scope
 * and SettingsStore passed as ApiSettings. Nothing is read from the parameters holder.
 */
package app.di

import android.content.SharedPreferences
import app.config.ApiSettings
import app.config.SettingsStore
import app.parser.ResponseParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [ResponseParser]. */
class ResponseParserDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return ResponseParser(scope.get(SharedPreferences::class) as SharedPreferences,
            scope.get(SettingsStore::class) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = ResponseParserDefinition()
    }
}
