package reflection

/** A Kotlin class reference, under the name that adapter/FlexibleItems.kt uses. */
typealias ReflectedItem = kotlin.reflect.KClass<*>
