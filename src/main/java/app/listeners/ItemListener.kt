/*
 * Callbacks reporting that a Transaction was selected or removed.
 */
package app.listeners

import model.Transaction

interface ItemListener {

    fun onItemSelected(transaction: Transaction)

    fun onItemRemoved(transaction: Transaction)

}
