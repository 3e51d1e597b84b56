package app.di

import android.content.SharedPreferences
import app.storage.OldDesignStorage
import r30.ParametersHolder
import u30.Scope

object PrefsStoreDefinition4 : Function2<Scope, ParametersHolder, OldDesignStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OldDesignStorage {
        // OldDesignStorage takes only the SharedPreferences from p1. p2 is not read.
        return OldDesignStorage(p1.b(null, SharedPreferences::class, null))
    }
}
