/*
 * Implements ChatRepository's identification calls over IdentificationApi. Each override passes
 * makeRequestAuth false, a request builder and a suspend call that sends the request and maps the
 * reply. Most overrides use mapper and continuation classes built with this instance;
 * checkNotification uses inline lambdas instead. checkNotification turns a phoneNotVerifiedByPsp
 * error into PhoneNotVerifiedException. fetchMatch formats an optional timestamp as a yyyy-MM-dd
 * date before sending.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import app.chat.ChatRepository
import app.httpdata.HttpDataStorage
import app.verification3.ChatRoomRequest
import app.verification3.FullIdentOrder
import error401handler.api.Error401Handler
import com.work.networkext.exceptions.BaseNetworkException
import com.work.ruapicpsv.model.PhoneNotVerifiedException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import app.mappers.StatusChecks
import network.dto.DocumentTypeRequest
import quatelix.IdentificationApi
import galvenor.config.GalvenorInAppApi.GalvenorConfig

// compiled from: IdentificationApiImpl.kt
class IdentificationApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    config: GalvenorConfig,
    retrofitApi: IdentificationApi
) : BaseApiImpl(
    httpDataStorage, provider, error401Handler
),
    ChatRepository {
    /**
     * Its platform value is put into the DocumentTypeRequest that checkNotification sends.
     */
    public val config: GalvenorConfig
    /**
     * CheckFastIdentPossibilityLambda reads this property through its IdentificationApiImpl
     * reference, so it has to stay visible outside the class.
     */
    public val retrofitApi: IdentificationApi

    init {
        this.config = config
        this.retrofitApi = retrofitApi
    }

    /**
     * The response goes through StatusChecks.check and is then dropped, so the only outcome is
     * normal return or an exception.
     */
    @Throws(PhoneNotVerifiedException::class)
    override suspend fun checkNotification(request: ChatRoomRequest) {
        try {
            makeRequestAuth(
                false,
                {
                    DocumentTypeRequest(
                        request.type,
                        config.platform
                    )
                },
                { id: String, documentTypeRequest: DocumentTypeRequest, token: String ->
                    StatusChecks.check(retrofitApi.checkNotification(id, documentTypeRequest, token))
                    // The explicit Unit makes the lambda's result, and so makeRequestAuth's, Unit
                    // to match this function's empty return.
                    Unit
                }
            )
        } catch (e: BaseNetworkException) {
            // The code string match ignores case, and any other BaseNetworkException is rethrown
            // unchanged.
            if (e.codeString.equals("phoneNotVerifiedByPsp", ignoreCase = true)) {
                throw PhoneNotVerifiedException(
                    e.code,
                    e.codeString,
                    e.msg,
                    e.errorBody,
                    e.body
                )
            }
            throw e
        }
    }

    override suspend fun sendMessage(order: FullIdentOrder) {
        return makeRequestAuth(
            false,
            IxberixFullOrderMapper(
                order, this
            ),
            SendIxberixFullIdentOrderContinuation(this)
        )
    }

    override suspend fun fetchRoom(token: String): String {
        return makeRequestAuth(
            false,
            IdentificationRequestMapper(
                this, token
            ),
            InitIxberixSimpleIdentUrlContinuation(this)
        )
    }

    /**
     * The timestamp is read as epoch milliseconds in the JVM default time zone, e.g. 86400000
     * gives 1970-01-02 in UTC; a null date sends an empty string.
     */
    override suspend fun fetchMatch(date: Long?) {
        var dateStr = ""
        if (date != null) {
            val format: Format = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            )
            // A formatting failure yields an empty string, so the request is still sent instead of
            // failing here.
            dateStr = try {
                format.format(date)
            } catch (e: Throwable) {
                ""
            }
        }
        return makeRequestAuth(
            false, DateOfBirthRequestMapper(
                this, dateStr
            ), SendFastIdentOrderContinuation(this)
        )
    }

    /**
     * The Boolean is the parsed pspIdentificationExist field of the response, produced by
     * CheckFastIdentPossibilityLambda.
     */
    override suspend fun checkFastIdentPossibility(): Boolean {
        return makeRequestAuth(
            false,
            CpsInfoMapper(
                this
            ),
            CheckFastIdentPossibilityLambda(this)
        )
    }

    /**
     * userId goes to IdentificationInitMapper with this instance, and the String result comes from
     * InitTinkoffFullIdentUrlContinuation.
     */
    override suspend fun fetchProfile(userId: String): String {
        return makeRequestAuth(
            false, IdentificationInitMapper(this, userId), InitTinkoffFullIdentUrlContinuation(this)
        )
    }

    /**
     * All ten values reach DalriDexOrderMapper in a different order from this parameter list, with
     * this instance placed after phone, so positions must be checked when either side changes.
     */
    override suspend fun createChatRoom(
        urlCallback: String,
        method: String,
        oauthState: String,
        phone: String,
        lastName: String,
        firstName: String,
        middleName: String,
        birthDate: String,
        passportNumber: String,
        isMale: Boolean
    ) {
        return makeRequestAuth(
            false, DalriDexOrderMapper(
                urlCallback,
                method,
                oauthState,
                phone,
                this,
                lastName,
                firstName,
                middleName,
                birthDate,
                passportNumber,
                isMale
            ), SendDalriDexIdentOrderContinuation(this)
        )
    }
}
