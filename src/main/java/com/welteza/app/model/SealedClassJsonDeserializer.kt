/*
 * Gson deserializer that picks a concrete subclass by reading a class-name field from the JSON
 * object. It checks that the subclass is assignable to the raw class of the requested type. It
 * then hands the same object back to Gson's context for that subclass.
 */
package com.welteza.app.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class SealedClassJsonDeserializer<T: Any>(
    private val classNameField: String = "className"
) : JsonDeserializer<T> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): T {
        val jsonObject = json?.asJsonObject
        if (jsonObject == null) throw NullPointerException("jsonObject == null")
        if (context == null) throw NullPointerException("context == null")

        if (typeOfT == null) throw JsonParseException("typeOfT == null")
        val baseClazz = TypeToken.get(typeOfT).rawType

        // A missing field or a non-primitive value makes this cast throw, not a
        // JsonParseException.
        val className = (jsonObject.get(classNameField) as JsonPrimitive).asString
        val sealedClazz = try {
            // Passing false loads the class without running its static initializers.
            Class.forName(className, false, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
        if (!baseClazz.isAssignableFrom(sealedClazz)) {
            throw JsonParseException("$className is not a subtype of ${baseClazz.name}")
        }

        // Only the concrete class is passed on, so generic arguments of typeOfT do not reach it.
        return context.deserialize(jsonObject, sealedClazz as Type)
    }
}
