package app.di

import android.content.SharedPreferences
import app.storage.UserSessionStore

internal object SharedPrefsStoreDefinition: Function2<u30.a_2, r30.a_2, UserSessionStore> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): UserSessionStore {
        // The store takes two arguments, both obtained through p1; the second is requested by the
        // SharedPreferences class.
        return UserSessionStore(e30.f_2.a(p1), p1.b(null, f10.a0_2.a(SharedPreferences::class.java), null))
    }
}
