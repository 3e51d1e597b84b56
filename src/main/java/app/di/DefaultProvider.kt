package app.di

import app.impl.CacheIdStore

class DefaultProvider : f10.q_2<CacheIdStore>(2), Function2<u30.a_2, r30.a_2, CacheIdStore> {

    /**
     * Takes no dependencies; every invoke returns a new, separate CacheIdStore.
     */
    override fun invoke(scope: u30.a_2, parametersHolder: r30.a_2): CacheIdStore {
        return CacheIdStore()
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultProvider()
    }
}
