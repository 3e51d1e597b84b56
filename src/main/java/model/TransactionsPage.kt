/*
 * Carries one page of transactions with its page number and last-page flag, all
 * java.io.Serializable.
 */
package model

import java.io.Serializable

data class TransactionsPage(
    val page: Page,
    val transactions: List<Transaction>
): Serializable {

    data class Page(
        val number: Int,
        val isLast: Boolean
    ): Serializable
}
