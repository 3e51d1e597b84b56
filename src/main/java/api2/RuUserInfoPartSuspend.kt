/*
 * Fetches user info for the stored userId and turns the response into a RuUserInfo. A null ruInfo
 * block throws RuUserInfoNullException. The other fields are normalised, and absent or
 * unrecognised values fall back to defaults. The phone must be non-blank once nonDigits matches
 * are removed.
 */
package api2

import app.network.parsing.nonDigits
import app.network.parsing.requireNotBlank
import app.network.parsing.toMillis
import app.verification3.ApprovePhoneState
import app.verification3.IdentLevel
import app.verification3.IdentOrderState
import app.verification3.LockState
import app.verification3.RuUserInfo
import com.work.networkext.exceptions.NoResponseFieldException
import com.work.ruapicpsv.model.RuUserInfoNullException
import java.text.SimpleDateFormat
import java.util.Locale
import network.dto.PlatformIdRequest

internal class RuUserInfoPartSuspend(
    private val api: FastIdentificationApiImpl,
    private val userId: String,
) : suspend (PlatformIdRequest, String) -> RuUserInfo {
    override suspend operator fun invoke(
        request: PlatformIdRequest,
        token: String
    ): RuUserInfo {
        val userInfoDto = api.retrofitApi.getUserInfo(userId, request, token)
        val phone = userInfoDto.ruInfo ?: throw RuUserInfoNullException

        val locale = Locale.getDefault()
        // Parsing uses the default locale and, since the pattern has no time part, gives the start
        // of that day in the default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

        // An unparsable or missing birth date falls back to 0
        val dateLong = try {
            // An empty string makes parse throw and so gives 0. Text after a valid leading date
            // does not fail, because parse(String) reads only from the start.
            dateFormat.parse(phone.birthDate.orEmpty()).time
        } catch (cause: Throwable) {
            0L
        }
        val paternal = phone.paternal.orEmpty()
        val createdAt = phone
            .createdAt
            .toMillis()

        // A phone that is null or blank after removing nonDigits throws
        // NoResponseFieldException("phone"). A missing stateBinding gives NOT_IDENTIFIED, and an
        // unrecognised stateIdent gives NONE.
        return RuUserInfo(
            phone = phone.phone
                ?.replace(nonDigits, "")
                ?.takeIf { it.isNotBlank() }
                ?: throw NoResponseFieldException("phone"),
            stateLock = phone.stateLock
                ?.let {
                    // A missing stateLock, or a value that fromValue does not recognise, gives
                    // NOT_BLOCKED.
                    val primaryResult = LockState.fromValue(it) ?: LockState.NOT_BLOCKED
                    // BLOCKED becomes DUPLICATE_PASSPORT only when some lock equals
                    // passportLockedDup, ignoring case. A null locks list yields null, which is
                    // not true, so the state stays BLOCKED.
                    if (primaryResult == LockState.BLOCKED && phone.locks?.any {
                            it.equals(
                                "passportLockedDup",
                                true
                            )
                        } == true) {
                        LockState.DUPLICATE_PASSPORT
                    } else {
                        primaryResult
                    }
                }
                ?: LockState.NOT_BLOCKED,
            stateBinding = userInfoDto.stateBinding?.let(IdentLevel::fromValue)
                ?: IdentLevel.NOT_IDENTIFIED,
            paternal = paternal,
            stateIdent = userInfoDto
                .stateIdent
                .requireNotBlank("stateIdent")
                .let(IdentOrderState::fromValue)
                ?: IdentOrderState.NONE,
            birthDate = dateLong,
            statePhoneApprove = phone
                .statePhoneApprove
                ?.let(ApprovePhoneState::fromValue)
                ?: ApprovePhoneState.OTHER,
            createdAt = createdAt
        )
    }

}
