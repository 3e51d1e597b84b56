package app.di

import app.storage.CachedServerMainStorage

object CachedServerMainStorageDefinition: Function2<u30.a_2, r30.a_2, CachedServerMainStorage> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): CachedServerMainStorage {
        // A new instance per invoke, built from a value derived from p1.
        return CachedServerMainStorage(e30.f_2.a(p1))
    }
}
