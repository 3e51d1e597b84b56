/*
 * Koin definition that returns a new PromoCodeFactory with no dependencies. The receiver and
 * parameters are cast only to assert their types.
 */
package app.di

import app.galrarex.PromoCodeFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [PromoCodeFactory]. */
class PromoCodeFactoryDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        receiver as Scope
        parameters as ParametersHolder
        return PromoCodeFactory()
    }

    companion object {
        @JvmField
        val INSTANCE = PromoCodeFactoryDefinition()
    }
}
