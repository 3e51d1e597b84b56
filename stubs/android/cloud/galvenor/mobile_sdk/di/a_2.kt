// Stand-in for Koin's single-definition registration under its obfuscated name: wraps the definition
// in a SingleInstanceFactory and indexes it in the module.
package cloud.galvenor.mobile_sdk.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
object a_2 {
    @JvmStatic
    fun <T> a(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
