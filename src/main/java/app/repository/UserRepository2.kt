package app.repository

import com.welteza.app.model.User
import java.io.Serializable
import model.UserTrimmingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UserRepository2 {

    /**
     * user and profile are nullable, as are the values inside userState and countState.
     */
    val user: User?

    /** The call forms callers use for [user]. */
    fun getCurrentUser(): User? = user
    fun currentUser(): User? = user
    fun getUserOrNull(): User? = user
    val profile: UserTrimmingInfo?

    val isRefreshing: Flow<Boolean>

    val verifiedState: Flow<Boolean>
    val countState: Flow<Int?>

    val userState: Flow<User?>
    fun getUserFlow(): Flow<User?> = userState
    val errors: StateFlow<UserTrimmingInfo?>

    /**
     * All three fetch calls suspend and may return null.
     */
    suspend fun fetchData(): User?
    suspend fun loadUser(): Serializable?
    suspend fun requestData(): Serializable?

    fun setEnabled(enabled: Boolean)
    fun updateUser(update: User)

    fun isAuthorized(): Boolean

    fun onSessionExpired()

    fun logout()

    fun clearSession()
}

/** The call form that callers use for [UserRepository2.user] (a member would clash with the property's getter). */
fun UserRepository2.getUser(): User? = user
