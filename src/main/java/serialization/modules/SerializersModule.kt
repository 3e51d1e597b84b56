package serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Lookup contract for serializers. Every function may return null when nothing matches, so callers
 * must handle a missing result.
 */
public abstract class SerializersModule {

    /**
     * Resolves the contextual serializer registered for kClass, or null if there is none.
     */
    public abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>?

    /**
     * Finds a deserializer registered under [serializedClassName] for subclasses of [baseClass].
     */
    public abstract fun <Base : Any> b(
        serializedClassName: String?,
        baseClass: KClass<Base>,
    ): DeserializationStrategy<out Base>?

    /**
     * Finds a serializer for [value] registered for subclasses of [baseClass].
     */
    public abstract fun <Base : Any> c(
        baseClass: KClass<in Base>,
        value: Base,
    ): SerializationStrategy<Base>?
}
