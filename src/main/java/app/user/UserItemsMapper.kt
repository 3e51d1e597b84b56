package app.user

import com.welteza.app.model.User

interface UserItemsMapper {
    /**
     * Builds the profile tabs shown for this user.
     */
    fun map(user: User): ArrayList<Any>
}
