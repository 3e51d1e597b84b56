// Stand-in for an obfuscated name of Preconditions (play-services-basement): `b` is checkNotNull.
package o7

@Suppress("ClassName")
object y_2 {
    fun <T> b(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())
}
