/*
 * Answers serializer lookups from five maps fixed at construction, keyed by a contextual class or
 * a polymorphic base class. getContextual asks the registered ContextualFactory for a serializer.
 * b resolves a deserializer by serialized class name, and c resolves a serializer by a value's
 * runtime class. Both polymorphic lookups try the exact registered entry first and then the base
 * class's default provider.
 */
package serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

public class SerializersModuleImpl(
    val class2ContextualFactory: Map<KClass<*>, ContextualFactory>,
    val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    val polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
    val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    val polyBase2DefaultDeserializerProvider: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>,
) : SerializersModule() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>? {
        // The result depends on kClass alone; typeArgumentsSerializers does not affect it.
        return class2ContextualFactory[kClass]?.createSerializer() as? KSerializer<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <Base : Any> b(
        serializedClassName: String?,
        baseClass: KClass<Base>,
    ): DeserializationStrategy<out Base>? {
        // A null serializedClassName is still looked up in the named map and then passed to the
        // default provider, which decides what a missing name means.
        return polyBase2NamedSerializers[baseClass]?.get(serializedClassName) as? KSerializer<out Base>
            ?: (polyBase2DefaultDeserializerProvider[baseClass] as? (String?) -> DeserializationStrategy<out Base>?)
                ?.invoke(serializedClassName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <Base : Any> c(
        baseClass: KClass<in Base>,
        value: Base,
    ): SerializationStrategy<Base>? {
        // A value that is not an instance of baseClass gets null before any map is read, ahead of
        // the unchecked casts below.
        if (!baseClass.isInstance(value)) return null

        // Matches the value's exact runtime class, so a subclass of a registered subclass misses
        // here and goes to the default provider.
        val polyBase2Serializer = polyBase2Serializers[baseClass]?.get(value::class) as? SerializationStrategy<Base>
        return polyBase2Serializer
            ?: (polyBase2DefaultSerializerProvider[baseClass] as? (Base) -> SerializationStrategy<Base>?)
                ?.invoke(value)
    }
}
