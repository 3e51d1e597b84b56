package adapter

import reflection.ReflectedItem
import resolver.ClassResolver

fun ReflectedItem.classNameHash(): Int {
    return ClassResolver.resolve(this).name.hashCode()
}

/**
 * The same runtime class name that FlexibleItem hashes for its view type.
 */
fun FlexibleItem.className(): String {
    return this::class.java.name
}

/**
 * The same name as className(), for callers that read it as a property.
 */
val FlexibleItem.className: String
    get() = className()

/** The call form of className() that holders use. */
@JvmName("classNameOf")
fun className(item: FlexibleItem): String = item.className()
