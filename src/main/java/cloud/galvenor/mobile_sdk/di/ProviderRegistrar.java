/*
 * Wraps a bean definition in a single-instance factory and registers it with the module.
 */
package cloud.galvenor.mobile_sdk.di;

import definition.BeanDefinition;
import instance.SingleInstanceFactory;
import app.di.module.DefinitionModule;

public final class ProviderRegistrar {
    public static SingleInstanceFactory<?> createAndRegister(
            BeanDefinition beanDefinition,
            DefinitionModule defModule
    ) {
        SingleInstanceFactory<?> singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);

        defModule.registerFactory(singleInstanceFactory);

        // The factory is returned so that the caller can keep a reference to the registered
        // instance.
        return singleInstanceFactory;
    }
}
