/*
 * Contract for building a user's profile tab items.
 */
package app.user

import adapter.FlexiblePageItem
import com.welteza.app.model.User

interface UserItemsMapper {
    fun map(user: User): ArrayList<FlexiblePageItem>
}
