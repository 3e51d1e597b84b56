/*
 * Builds a fresh object on every create call through createInstance and caches nothing.
 */
package instance

import org.koin.core.definition.BeanDefinition

class FactoryInstance<T>(beanDefinition: BeanDefinition<T>) : Instance<T>(beanDefinition) {
    override fun create(context: InstanceContext): T {
        return createInstance(context)
    }
}
