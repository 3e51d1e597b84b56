// Obfuscated push-SDK helper of the Galvenor SDK stand-in, called before a channel is created: the
// SDK's own channel preparation, which this stand-in (it shows no notifications) has none of.
package cloud.galvenor.mobile_sdk.pushes

object d_2 {
    @JvmStatic
    fun b() = Unit
}
