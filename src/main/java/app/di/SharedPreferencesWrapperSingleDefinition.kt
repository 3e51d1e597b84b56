package app.di

import android.content.SharedPreferences
import app.storage.CoefficientChangeSettings

/**
 * Wraps the SharedPreferences from scope.b; the parameters argument is ignored.
 */
val SharedPreferencesWrapperSingleDefinition: Function2<u30.a_2, r30.a_2, CoefficientChangeSettings>
get() = { scope, it ->
    CoefficientChangeSettings(scope.b(null, SharedPreferences::class, null))
}
