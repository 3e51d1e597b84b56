// Stand-in for Koin's module { } DSL under its obfuscated name.
package w30

import org.koin.core.module.Module

object a_2 {
    @JvmStatic
    fun a(declaration: Function1<Module, Unit>): Module = org.koin.dsl.module(false, declaration)
}
