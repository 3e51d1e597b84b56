package app.di

/**
 * Reads a destructured parameter of a definition: the value at [index] of [parameters], checked
 * against [clazz]. The names are those of the definition's receiver and parameter.
 */
object DefinitionParams {
    @JvmStatic
    fun parameterAt(scope: org.koin.core.scope.Scope?, receiverName: String, parameters: org.koin.core.parameter.ParametersHolder?, parameterName: String, clazz: Class<*>, index: Int): Any? {
        requireNotNull(scope) { receiverName }
        requireNotNull(parameters) { parameterName }
        return parameters.elementAt<Any?>(index, clazz.kotlin)
    }
}
