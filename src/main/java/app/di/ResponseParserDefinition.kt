package app.di

import android.content.SharedPreferences
import app.config.ApiSettings
import app.config.SettingsStore
import app.parser.ResponseParser

/** Single definition: builds a [ResponseParser]. */
class ResponseParserDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        // The cast only checks the parameter type; no parameter is read.
        parameters as r30.a_2
        // ApiSettings is resolved under the SettingsStore key, so that class must implement
        // ApiSettings or the cast throws.
        return ResponseParser(scope.b(null, f10.a0_2.a(SharedPreferences::class.java), null) as SharedPreferences,
            scope.b(null, f10.a0_2.a(SettingsStore::class.java), null) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = ResponseParserDefinition()
    }
}
