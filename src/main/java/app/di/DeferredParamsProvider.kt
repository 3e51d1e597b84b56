/*
 * On each invocation, packs index and timeMillis into a Koin parameters holder in that order, so a
 * definition reads index at position 0 and timeMillis at 1.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function0
import org.koin.core.parameter.parametersOf

class DeferredParamsProvider(val index: Int, val timeMillis: Long): Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder =
        parametersOf(index, timeMillis)
}
