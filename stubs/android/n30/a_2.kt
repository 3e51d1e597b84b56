// Stand-in for Koin's BeanDefinition constructor under its obfuscated name (no qualifier).
package n30

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T> a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: Definition<T>,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
): BeanDefinition<T> = BeanDefinition(scopeQualifier, primaryType, null, definition, kind, secondaryTypes)
