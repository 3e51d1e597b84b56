package instance

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.emptyParametersHolder

/**
 * Makes the instances of one Koin definition; each subclass decides how often a new one is made.
 */
abstract class Instance<T>(val definition: BeanDefinition<T>?) {

    val beanDefinition: BeanDefinition<T>
        get() = definition ?: error("No definition for this instance")

    open fun createInstance(context: InstanceContext): T =
        beanDefinition.definition.invoke(context.scope, context.parameters ?: emptyParametersHolder())

    abstract fun create(context: InstanceContext): T
}
