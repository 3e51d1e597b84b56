// Stand-in for an R8 outline under an obfuscated name in androidx.activity: a = the null checks of a Koin
// definition's receiver and parameter followed by scope.get.
package androidx.activity

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

object b_2 {
    @JvmStatic
    fun a(scope: org.koin.core.scope.Scope?, receiverName: String, parameters: org.koin.core.parameter.ParametersHolder?, parameterName: String, clazz: Class<*>, qualifier: Qualifier?, parametersDefinition: ParametersDefinition?): Any? {
        requireNotNull(scope) { receiverName }
        requireNotNull(parameters) { parameterName }
        return scope.get(clazz.kotlin, qualifier, parametersDefinition)
    }
}
