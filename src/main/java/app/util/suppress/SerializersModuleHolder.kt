package app.util.suppress

import b10.a_2

object SerializersModuleHolder {
    @JvmField
    val module = a_2()
}
