// Stand-in for Koin's parametersOf under its obfuscated name.
package r30

import org.koin.core.parameter.parametersOf

object b_2 {
    @JvmStatic
    fun a(vararg parameters: Any?): ParametersHolder = parametersOf(*parameters)
}
