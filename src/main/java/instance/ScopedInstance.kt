/*
 * create throws an IllegalStateException for any context whose scope qualifier differs from the
 * bean definition's, and this check runs before the lock on the instance is taken.
 */
package instance

class ScopedInstance<T> protected constructor() : Instance<T>(null) {

    override fun create(context: InstanceContext): T {
        if (context.scope.scopeQualifier != beanDefinition.scopeQualifier) {
            error("Wrong Scope: trying to open instance for ${context.scope.id} in $beanDefinition")
        }
        synchronized(this) {
            throw NullPointerException()
        }
    }

    override fun createInstance(context: InstanceContext): T {
        throw NullPointerException()
    }
}
