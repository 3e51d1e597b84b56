/*
 * Declares the contract for turning an optional user into email setting rows.
 */
package app.email

import adapter.FlexibleItem
import com.welteza.app.model.User

interface EmailItemsProvider {

    fun buildEmailItems(user: User?): List<FlexibleItem>

}
