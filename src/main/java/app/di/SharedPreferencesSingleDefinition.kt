package app.di

import android.content.SharedPreferences
import app.livechat2.CheckPasswordStorage
import app.storage.CheckPasswordStorageImpl

/**
 * Wraps the SharedPreferences from scope.b; the parameters argument is ignored.
 */
val SharedPreferencesSingleDefinition: Function2<u30.a_2, r30.a_2, CheckPasswordStorage>
get() = { scope, it ->
    CheckPasswordStorageImpl(scope.b(null, SharedPreferences::class, null))
}
