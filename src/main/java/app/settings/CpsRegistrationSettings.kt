/*
 * Pairs offer and agreement documents, each with an optional url and version plus a force flag.
 */
package app.settings

data class CpsRegistrationSettings(val offer: Document, val agreement: Document) {

    data class Document(val url: String?, val version: String?, val isForce: Boolean)
}
