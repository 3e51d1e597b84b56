/*
 * Registers a factory wrapper for a bean definition, and sums string lengths.
 */
package cloud.galvenor.mobile_sdk.di;

import definition.BeanDefinition;
import instance.FactoryInstanceFactory;
import app.di.module.DefinitionModule;

public final class DiHelpers {
    public static void registerFactory(BeanDefinition beanDefinition, DefinitionModule defModule) {
        FactoryInstanceFactory<?> factoryInstanceFactory = new FactoryInstanceFactory<>(beanDefinition);

        defModule.registerFactory(factoryInstanceFactory);
    }

    public static int addStringLength(String value, int acc) {
        // A null value counts as 4, the length of "null", so acc 10 with null gives 14.
        int length = value == null ? "null".length() : value.length();

        return acc + length;
    }
}
