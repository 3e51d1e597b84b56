package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads parameter [index] of a definition's parameters as [clazz], as destructuring `(v)` in a
 * definition does; the receiver and parameter names only name the values in the definition.
 */
object ParameterHelper {
    fun elementAt(scope: Scope, receiverName: String, parameters: ParametersHolder, parameterName: String, clazz: Class<*>, index: Int): Any? =
        parameters.elementAt<Any?>(index, clazz.kotlin)
}
