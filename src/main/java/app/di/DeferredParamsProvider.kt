package app.di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function0

/**
 * This keeps index and timeMillis so that each invoke passes the same two values.
 */
class DeferredParamsProvider(val index: Int, val timeMillis: Long): Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder =
        r30.b_2.a(index, timeMillis)
}
