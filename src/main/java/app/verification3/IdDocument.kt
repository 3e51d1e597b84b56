/*
 * Models identity documents as a closed set of variants, each exposing a fixed type string, a
 * number and a series.
 */
package app.verification3

sealed class IdDocument {
    abstract val type: String
    abstract val number: String
    abstract val series: String

    data class RfPassport(
        override val number: String,
        override val series: String,
    ) : IdDocument(){
        override val type = "rfPassport"
    }

    data class Snils(
        override val number: String,
    ) : IdDocument() {
        /**
         * Snils has no series constructor parameter, so series is fixed here.
         */
        override val series = ""
        override val type = "snils"
    }
}
