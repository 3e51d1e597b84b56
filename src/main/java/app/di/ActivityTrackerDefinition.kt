/*
 * Koin definition that returns a new ActivityTracker. It resolves nothing from the scope and reads
 * no parameters.
 */
package app.di

import app.impl.ActivityTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds an [ActivityTracker]. */
class ActivityTrackerDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        receiver as Scope
        parameters as ParametersHolder
        return ActivityTracker()
    }

    companion object {
        /**
         * Exposed as a static field. The class holds no state, so this one instance serves every
         * resolution.
         */
        @JvmField
        val INSTANCE = ActivityTrackerDefinition()
    }
}
