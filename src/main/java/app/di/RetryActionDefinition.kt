package app.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Parameters for a lookup whose definition takes an [Int] and a [Long].
 */
internal fun intLongParameters(intValue: Int, longValue: Long): ParametersDefinition = {
    parametersOf(intValue, longValue)
}
