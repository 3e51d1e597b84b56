/*
 * Collects dependency definitions for one module: factories keyed by an index string, plus scope
 * definitions. registerFactory builds the key from the definition's primary type, qualifier and
 * scope qualifier, then passes it to putFactory with override disabled. putFactory refuses a
 * second factory under an existing key unless override is allowed, throwing through throwOverride.
 * Identity comes from a random UUID made per instance, so two modules with identical contents are
 * never equal and hash by that id alone.
 */
package app.di.module

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import instance.Instance
import instance.SingleInstance
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class DefinitionModule(val isRoot: Boolean) {

    constructor() : this(isRoot = false)

    val moduleId = UUID.randomUUID().toString()
    val definitions: HashSet<SingleInstance<*>> = HashSet()
    val factories: HashMap<String, Instance<*>> = HashMap()
    val scopes: HashSet<Qualifier> = HashSet()
    val pending: ArrayList<Any?> = ArrayList()

    fun plus(module: DefinitionModule) = listOf(this, module)

    fun registerFactory(instanceFactory: Instance<*>) {
        val definition = instanceFactory.beanDefinition
        val mapping = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        putFactory(mapping, instanceFactory, false)
    }

    fun putFactory(
        mapping: String,
        factory: Instance<*>,
        allowOverride: Boolean,
    ) {
        with(factories) {
            // With allowOverride false, a duplicate key throws before set runs, so the factory
            // already stored is kept.
            if (!allowOverride && containsKey(mapping)) throwOverride(factory, mapping)

            set(mapping,factory)
        }
    }

    fun registerScopeDefinition(instanceFactory: SingleInstance<*>){
        definitions.add(instanceFactory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefinitionModule

        if (moduleId != other.moduleId) return false

        return true
    }

    override fun hashCode(): Int {

        return moduleId.hashCode()
    }
}
