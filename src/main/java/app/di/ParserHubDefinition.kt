package app.di

import app.image.ParserHub

/** Single definition: builds a [ParserHub] from the Android context. */
class ParserHubDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // Takes only the value from e30.f_2.b; no scope lookups, so no other registration is
        // needed.
        return ParserHub(e30.f_2.b(scope))
    }

    companion object {
        @JvmField
        val INSTANCE = ParserHubDefinition()
    }
}
