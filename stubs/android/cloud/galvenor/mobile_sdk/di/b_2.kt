// Stand-in for Koin's factory-definition registration under its obfuscated name: wraps the definition
// in a FactoryInstanceFactory and indexes it in the module.
package cloud.galvenor.mobile_sdk.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
object b_2 {
    @JvmStatic
    fun <T> b(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
