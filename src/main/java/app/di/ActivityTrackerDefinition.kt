package app.di

import app.impl.ActivityTracker

/** Single definition: builds an [ActivityTracker]. */
class ActivityTrackerDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        receiver as u30.a_2
        parameters as r30.a_2
        // No dependencies: receiver and parameters are cast only to check their types, never read.
        return ActivityTracker()
    }

    companion object {
        @JvmField
        val INSTANCE = ActivityTrackerDefinition()
    }
}
