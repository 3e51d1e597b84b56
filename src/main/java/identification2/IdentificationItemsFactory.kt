/*
 * A single-method contract that maps an optional user to list items; being a fun interface, it can
 * be given as a lambda.
 */
package identification2

import com.welteza.app.model.User
import adapter.FlexibleItem

fun interface IdentificationItemsFactory {
    fun createItems(user: User?): List<FlexibleItem>
}
