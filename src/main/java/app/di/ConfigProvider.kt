package app.di

import app.contract.HeaderStateProvider
import app.impl.EventsImpl

class ConfigProvider : f10.q_2<HeaderStateProvider>(2), Function2<u30.a_2, r30.a_2, HeaderStateProvider> {

    override fun invoke(single: u30.a_2, it: r30.a_2): HeaderStateProvider {
        // The result is cast to HeaderStateProvider, so EventsImpl must implement that interface
        // or this throws ClassCastException.
        return androidx.activity.b_2.a(single, "\$this\$single", it, "it", EventsImpl::class.java, null, null) as HeaderStateProvider
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigProvider()
    }
}
