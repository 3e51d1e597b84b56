package app.di

import android.content.SharedPreferences
import app.storage.SportsIdsSortingStorage

object SportsIdsSortingStorageDefinition: Function2<u30.a_2, r30.a_2, SportsIdsSortingStorage> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): SportsIdsSortingStorage {
        // Its only input is the SharedPreferences value obtained through p1.
        return SportsIdsSortingStorage(p1.b(null, f10.a0_2.a(SharedPreferences::class.java), null))
    }
}
