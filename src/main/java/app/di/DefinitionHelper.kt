package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefinitionHelper {

    /**
     * Returns the name of the given source constant, or "null" for an unknown one.
     */
    fun sourceName(source: Int): String {
        // Unknown values, including 0 and negatives, give the string "null", never a null
        // reference.
        return when (source) {
            1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
            2 -> "FROM_NUMBER_WITH_IDD"
            3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
            4 -> "FROM_DEFAULT_COUNTRY"
            5 -> "UNSPECIFIED"
            else -> "null"
        }
    }

    /**
     * Reads a destructured parameter of a definition: the value at [index] of [parameters], checked
     * against [clazz]. The names are those of the definition's receiver and parameter.
     */
    @JvmStatic
    fun getParameter(scope: Scope?, receiverName: String, parameters: ParametersHolder?, parameterName: String, clazz: Class<*>, index: Int): Any? {
        requireNotNull(scope) { receiverName }
        requireNotNull(parameters) { parameterName }
        return parameters.elementAt<Any?>(index, clazz.kotlin)
    }
}
