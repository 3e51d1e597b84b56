package serialization.modules

import kotlinx.serialization.KSerializer

/**
 * Supplies a serializer on demand; SerializersModuleImpl calls createSerializer anew on each
 * contextual lookup.
 */
public abstract class ContextualFactory {

    public abstract fun createSerializer(): KSerializer<*>
}
