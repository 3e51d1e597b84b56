/*
 * Wraps one fixed Int so that each call returns a fresh single-value Koin parameter holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class CapturedIntProvider(private val value: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(value)
}
