/*
 * Holds one lazily created object: create locks on the instance and builds through createInstance
 * only while value is null, then returns the cached value.
 */
package instance

import org.koin.core.definition.BeanDefinition

class SingleInstance<T>(beanDefinition: BeanDefinition<T>) : Instance<T>(beanDefinition) {
    @JvmField
    var value: T? = null

    override fun createInstance(context: InstanceContext): T {
        return if (value == null) super.createInstance(context) else value ?: error("Single instance created couldn't return value")
    }

    /**
     * If the build yields null, value stays null and an IllegalStateException is thrown, so the
     * next call builds again.
     */
    override fun create(context: InstanceContext): T {
        return synchronized(this) {
            if (value == null) {
                value = createInstance(context)
            }
            value
        } ?: error("Single instance created couldn't return value")
    }

}
