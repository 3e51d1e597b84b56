/*
 * Throws DefinitionOverrideException naming the factory's definition and the clashing key; never
 * returns.
 */
package app.di.module

import instance.Instance
import org.koin.core.error.DefinitionOverrideException

fun throwOverride(factory: Instance<*>, mapping: String): Nothing = throw DefinitionOverrideException(
        "Already existing definition for ${factory.definition} at $mapping"
    )
