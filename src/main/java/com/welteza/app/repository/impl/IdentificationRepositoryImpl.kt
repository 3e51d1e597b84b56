/*
 * Sends identity-verification orders to remote APIs and keeps the user profile in step with them.
 * Each order-sending method first makes its own identification API call, then hands off to
 * submitOrder, which reloads the user and returns its identInfo. Background work in cancelOrder
 * and checkNotification runs in this class's own scope on Dispatchers.Default, whose SupervisorJob
 * keeps one failed launch from cancelling the others. checkNotification reports progress through a
 * state flow moving from NOT_CHECKED to CHECKING, then to CHECKED or back to NOT_CHECKED.
 */
package com.welteza.app.repository.impl

import app.chat.ChatRepository
import app.contract.AppLogger
import app.contract.NavCmdSink
import app.livechat2.PassportIdentStorage
import app.api.ApiScope
import app.repository.IdentificationRepository
import app.repository.UserRepository2
import app.repository.getUser
import app.util.DateFormats
import app.ui.dialogs.ErrorMessageHandler
import app.verification3.ChatRoomRequest
import app.verification3.FullIdentOrder
import app.verification3.IdentInfo
import app.verification3.IdentMethod
import com.welteza.app.model.CheckNotificationState
import com.welteza.app.model.DalriDexIdentOrder
import com.welteza.app.model.User
import com.welteza.app.model.exception.InnNotFoundException
import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.work.networkext.exceptions.NoResponseDataException
import com.work.networkext.exceptions.NotAuthException
import com.work.ruapicpsv.model.PhoneNotVerifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import kotlin.coroutines.CoroutineContext

class IdentificationRepositoryImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val navCmdPipeline: NavCmdSink,
    private val errorMessageHandler: ErrorMessageHandler,
    private val identificationStorage: PassportIdentStorage
) : IdentificationRepository, CoroutineScope {

    /**
     * Starts at NOT_CHECKED, and only checkNotification changes it.
     */
    private val checkNotificationState = MutableStateFlow(CheckNotificationState.NOT_CHECKED)

    /**
     * Refers to the same flow instance, so observers see every change made by checkNotification.
     */
    val checkNotificationStateReadOnly = checkNotificationState

    /**
     * Both formats are used only by sendDalriDexIdentOrder to rewrite the birth date from the
     * input format to yyyy-MM-dd.
     */
    private val inputDateFormat: SimpleDateFormat = DateFormats.createDateOnlyFormat()
    private val outputDateFormat: SimpleDateFormat = DateFormats.createDateFormat("yyyy-MM-dd")

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Tries the main API's INN search first and the passport-check API second. runCatching turns
     * an exception from either call into null, so a failure of the first call also falls through
     * to the second.
     */
    private suspend fun findINN(passportOrder: DalriDexIdentOrder): String {
        val inn = kotlin.runCatching {
            apiScope.mainApi().provide().innSearchApi.findInn(
                passportOrder.lastName,
                passportOrder.firstName,
                passportOrder.patronymic,
                passportOrder.dateOfBirth,
                passportOrder.passportSeries,
                passportOrder.passportNumber
            )
        }.getOrNull()

        // Fall back to the second API when the first lookup gave nothing
        val res = inn ?: kotlin.runCatching {
            apiScope.passportCheckApi().provide().findINN(
                passportOrder.lastName,
                passportOrder.firstName,
                passportOrder.patronymic,
                passportOrder.dateOfBirth,
                passportOrder.passportSeries,
                passportOrder.passportNumber
            )
        }.getOrNull()

        // A null, empty or whitespace-only result from both lookups counts as not found.
        return if (res.isNullOrBlank()) throw InnNotFoundException else res
    }

    private suspend fun getIdentificationApi(): ChatRepository =
        apiScope.mainApi().provide().identificationApi

    /**
     * isFirstStep is false, so no navigation command is sent; the caller gets the refreshed
     * identInfo.
     */
    override suspend fun sendFastIdentOrder(fastIdentId: Long?): IdentInfo {
        getIdentificationApi().fetchMatch(fastIdentId)
        return submitOrder(IdentMethod.FAST, false)
    }

    override suspend fun sendIxberixFullIdentOrder(order: FullIdentOrder): IdentInfo {
        getIdentificationApi().sendMessage(order)
        return submitOrder(IdentMethod.IXBERIX_FULL, false)
    }

    /**
     * Only a failure of checkNotification turns into null. Errors from fetchData are outside the
     * try and still propagate.
     */
    override suspend fun getUserAfterCheckNotification(checkNotificationType: ChatRoomRequest): User? {
        try {
            getIdentificationApi().checkNotification(checkNotificationType)
        } catch (e: Throwable) {
            return null
        }

        return userRepository.fetchData()
    }

    override suspend fun initAndGetGosusslugiSimpleIdentUrl(redirectUrl: String): String =
        getIdentificationApi().fetchRoom(redirectUrl)

    override suspend fun initAndGetTinkoffFullIdentUrl(redirectUrl: String): String =
        getIdentificationApi().fetchProfile(redirectUrl)

    /**
     * Returns at once. The launched job calls submitOrder with isFirstStep true, so it also sends
     * the after-order navigation command. Any failure is logged, not thrown.
     */
    override fun cancelOrder(identMethod: IdentMethod, ) {
        launch {
            kotlin.runCatching { submitOrder(identMethod, true) }
                .onFailure { exception -> logger.log(exception) }
        }
    }

    override suspend fun checkFastIdentPossibility(): Boolean =
        getIdentificationApi().checkFastIdentPossibility()

    override suspend fun sendDalriDexIdentOrder(
        dalriDexIdentOrder: DalriDexIdentOrder,
        manual: Boolean
    ): IdentInfo {
        // Without a current user, NotAuthException is thrown before any network call.
        val user = userRepository.getUser() ?: throw NotAuthException()

        // The INN lookup runs only when the order's INN is blank and the order is not manual. A
        // manual order with a blank INN is sent with that blank value.
        val inn = if (dalriDexIdentOrder.inn
                .isBlank() && !manual
        ) findINN(
            dalriDexIdentOrder
        ) else dalriDexIdentOrder.inn

        // A null or blank birth date is sent as "". Any other value is parsed with the input
        // format and reformatted, so it goes out in the form 1990-05-17.
        val dateOfBirth = dalriDexIdentOrder.dateOfBirth.let {
            if (it.isNullOrBlank()) "" else {
                val timestamp = DateFormats.parseTimestamp(it, inputDateFormat)
                DateFormats.formatTimestamp(timestamp, outputDateFormat)
            }
        }

        // The login always comes from the current user, not from the incoming order.
        val identOrder = dalriDexIdentOrder.copy(
            dateOfBirth = dateOfBirth,
            inn = inn,
            login = user.info.login
        )

        // A null isPublicOfficialPerson is sent as false.
        getIdentificationApi().createChatRoom(
            identOrder.inn,
            identOrder.snils,
            identOrder.login,
            identOrder.lastName,
            identOrder.firstName,
            identOrder.dateOfBirth,
            identOrder.patronymic,
            identOrder.passportNumber,
            identOrder.passportSeries,
            identOrder.isPublicOfficialPerson ?: false
        )

        return submitOrder(IdentMethod.PASSPORT_SIMPLE, false)
    }

    override suspend fun submitOrder(
        identMethod: IdentMethod,
        isFirstStep: Boolean
    ): IdentInfo {
        // If the profile reload returns null, a NeedCloseIdentException wrapping
        // NoResponseDataException is thrown.
        val user = userRepository.fetchData() ?: throw NeedCloseIdentException(
            NoResponseDataException()
        )


        val identInfo = user.additionalInfo.cpsInfo.identInfo
        // The navigation command is sent only when isFirstStep is true. identInfo is returned
        // either way.
        if (isFirstStep) {
            navCmdPipeline.navigate(identInfo.getAfterOrderNavCmd(identMethod))
        }

        return identInfo
    }

    override fun checkNotification(checkNotificationType: ChatRoomRequest) {
        launch {
            val user = runCatching {
                // CHECKING is set inside runCatching, just before the 300 ms pause and the API
                // call.
                checkNotificationState.value = CheckNotificationState.CHECKING
                delay(300)
                apiScope.mainApi().provide()
                    .identificationApi
                    .checkNotification(checkNotificationType)

                userRepository.fetchData()
            }

            // Counts as success even when fetchData returns null.
            if (user.isSuccess) {
                checkNotificationState.value = CheckNotificationState.CHECKED
            }

            // A PhoneNotVerifiedException leads to the phone-confirmation screen. Any other error
            // opens a dialog with the handler's message. The state then returns to NOT_CHECKED so
            // a later check can run.
            user.exceptionOrNull()?.let { error ->
                navCmdPipeline.navigate(
                    if (error is PhoneNotVerifiedException) {
                        ConfirmPhoneNavCmd()
                    } else {
                        ErrorDialogNavCmd(errorMessageHandler.getErrorMessage(error))
                    }
                )

                checkNotificationState.value = CheckNotificationState.NOT_CHECKED
            }
        }
    }

    override suspend fun postRegister(user: User, fastIdentId: Long?) {
        kotlin.runCatching {
            // Falls back to the passed-in user when the notification check fails.
            val newUser = getUserAfterCheckNotification(ChatRoomRequest.ALL) ?: user

            identificationStorage.clearStep()

            // A fast-ident order is sent only when the profile marks fast ident as available and
            // the server confirms it is possible. Any exception in these steps is logged and
            // swallowed.
            if (newUser.additionalInfo.cpsInfo.identInfo.fastIdentInfo.isAvailable) {
                if (checkFastIdentPossibility()) {
                    sendFastIdentOrder(fastIdentId)
                }
            }
        }.onFailure { exception -> logger.log(exception) }
    }
}
