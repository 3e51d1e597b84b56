package app.util

/** True when this value equals one of [values]. */
fun <T> T.isOneOf(vararg values: T): Boolean = this in values
