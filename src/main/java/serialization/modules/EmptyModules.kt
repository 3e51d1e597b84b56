package serialization.modules

/**
 * A SerializersModuleImpl with all five maps empty, so every lookup on it returns null.
 */
object EmptyModules {

    val empty = SerializersModuleImpl(
        class2ContextualFactory = emptyMap(),
        polyBase2Serializers = emptyMap(),
        polyBase2DefaultSerializerProvider = emptyMap(),
        polyBase2NamedSerializers = emptyMap(),
        polyBase2DefaultDeserializerProvider = emptyMap(),
    )
}
