/*
 * Works out whether the signed-in user counts as new by joining a registration-age check, redone
 * on every user emission, with a deposit check on the first page of transactions. newUserResource
 * follows the user flow, resourceState holds the deposit lookup, and _isNewUser merges them, so
 * the result is true only for a recent user with no deposit found. loadEnabled starts the lookup
 * only for a recent user with no stored flag; if the flag is stored, it counts as a found deposit.
 * Both merged flows start eagerly on the main dispatcher under a supervisor job.
 */
package app.repository.impl

import app.livechat2.FlagStorage
import app.repository.AvailabilityChecker
import app.repository.FlagSource
import app.repository.UserRepository2
import app.repository.getUser
import app.util.DateUtils
import app.util.ResourceUtils
import com.welteza.app.model.Period
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.User
import com.welteza.app.model.exception.HasNoDepositData
import com.work.networkext.exceptions.NotAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

// Пользователь считается новым, если дата из cpsInfo не старше 30 дней
// и среди транзакций нет подходящего депозита
class CheckNewUserRepositoryImpl(
    userRepository: UserRepository2,
    private val checkNewUserStorage: FlagStorage,
    private val transactionsRepository: AvailabilityChecker,
) : FlagSource, CoroutineScope {
    /**
     * Returns the data of the merged state, or whatever ResourceUtils.getData gives while it is
     * loading or in error.
     */
    override fun isEnabled(): Boolean? = ResourceUtils.getData(_isNewUser)

    override fun reset() {
        // Runs the check again in this scope, and runCatching keeps a failure from ending the
        // coroutine with an exception.
        launch {
            runCatching { loadEnabled() }
        }
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Starts as an error, so a recent user stays in error until a lookup ends; success(true) here
     * means a deposit was found.
     */
    private val resourceState = MutableStateFlow<Resource<Boolean>>(Resource.error(HasNoDepositData))
    /**
     * Seeded from the current user, so it has a value before the flow emits.
     */
    private val newUserResource = userRepository.userState.map { checkIsNewUser(it) }.stateIn(this, SharingStarted.Eagerly, checkIsNewUser(userRepository.getUser()))
    private val _isNewUser = combine(newUserResource, resourceState) { newUser, state ->
        when (newUser.status) {
            Status.LOADING -> Resource.loading()
            Status.ERROR -> Resource.error(newUser.error)
            // A user who is not recent gets false whatever the deposit state is.
            Status.SUCCESS -> if (newUser.requireData()) when (state.status) {
                Status.LOADING -> Resource.loading()
                Status.ERROR -> Resource.error(state.error)
                Status.SUCCESS -> Resource.success(!state.requireData())
            } else Resource.success(false)
        }
    }.stateIn(this, SharingStarted.Eagerly, Resource.success(false))

    private var updateJob: Job? = null

    override suspend fun loadEnabled(): Boolean? {
        if (ResourceUtils.getData(newUserResource) == true) {
            if (!checkNewUserStorage.isFlag()) {
                updateJob?.cancel()
                // coroutineScope returns only after the launched lookup has finished, so the job
                // is already complete when it is cleared.
                updateJob = coroutineScope { launch { loadAndStoreSyncResult() } }
                updateJob = null
            } else {
                // A stored flag counts as a found deposit, so the user reads as not new and no
                // request is made.
                resourceState.value = Resource.success(true)
            }
        }
        // The pause gives the merged flow on the main dispatcher a chance to take the new state
        // before it is read.
        delay(100)
        return isEnabled()
    }

    private suspend fun loadAndStoreSyncResult() {
        runCatching {
            resourceState.value = Resource.loading()
            // A deposit counts only if it is not cancelled.
            transactionsRepository.loadPage(1).transactions.any { !it.isCancelled && it.isDeposit }
        }.onSuccess {
            checkNewUserStorage.setFlag(it)
            resourceState.value = Resource.success(it)
        }.onFailure {
            if (it is CancellationException) {
                // A cancellation with no cause leaves the state at loading.
                it.cause?.let { cause -> resourceState.value = Resource.error(cause) }
            } else {
                resourceState.value = Resource.error(it)
            }
        }
    }

    companion object {
        private const val CHECK_DAYS_VALUE = 30L

        /**
         * For example, a registration 10 days ago gives POSITIVE with 10 days, and 10 < 30 gives
         * true; a future date or a null date gives false.
         */
        private fun checkIsNewUser(user: User?): Resource<Boolean> {
            user ?: return Resource.error(NotAuthException())
            return (user.additionalInfo.cpsInfo.registrationDateMs
                ?.let {
                    DateUtils.getPeriod(it, System.currentTimeMillis(), TimeUnit.DAY).let {
                        when (it.type) {
                            Period.Type.NEGATIVE -> false
                            Period.Type.POSITIVE -> it.days < CHECK_DAYS_VALUE
                        }
                    }
                }
                ?: false)
                .let { Resource.success(it) }
        }
    }
}
