package app.util.suppress

import b10.PlatformImplementations

object SerializersModuleHolder {
    @JvmField
    val module = PlatformImplementations()
}
