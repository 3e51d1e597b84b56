/*
 * Creates a DefinitionModule with false and applies the given declaration block to it before
 * returning it.
 */
package app.fenrezo

import app.di.module.DefinitionModule

object ModuleBuilder {

    @JvmStatic
    fun buildModule(moduleDeclaration: DefinitionModule.() -> Unit): DefinitionModule {
        return DefinitionModule(false).apply(moduleDeclaration)
    }
}
