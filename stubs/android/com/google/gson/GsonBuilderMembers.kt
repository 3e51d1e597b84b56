// Stand-in for the obfuscated GsonBuilder flags that the code sets (k = true: write null fields,
// j = true: pretty printing; a guess from their callers); each hands on to Gson's own builder.
package com.google.gson

var GsonBuilder.k: Boolean
    get() = builderFlag("serializeNulls")
    set(value) {
        if (value) serializeNulls()
    }

var GsonBuilder.j: Boolean
    get() = builderFlag("prettyPrinting")
    set(value) {
        if (value) setPrettyPrinting()
    }

private fun GsonBuilder.builderFlag(name: String): Boolean =
    GsonBuilder::class.java.getDeclaredField(name).apply { isAccessible = true }.getBoolean(this)
