// Stand-in for an obfuscated name of FirebaseApp (firebase-common, not served): `d()` is the default
// app, `b(cls)` hands out the app's single instance of a component class (made on first request).
package ja

@Suppress("ClassName")
class c_2 private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> b(cls: Class<T>): T = synchronized(components) {
        components.getOrPut(cls) { cls.getDeclaredConstructor().newInstance() } as T
    }

    companion object {
        private val default = c_2()
        fun d(): c_2 = default
    }
}
