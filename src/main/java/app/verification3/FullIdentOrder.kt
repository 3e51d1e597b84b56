/*
 * Holds a full name with patronymic plus an IdDocument, together forming one full identification
 * order.
 */
package app.verification3

data class FullIdentOrder(
        val firstName: String,
        val lastName: String,
        val patronymic: String,
        val document: IdDocument
)
