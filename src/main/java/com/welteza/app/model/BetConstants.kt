/*
 * Holds app-wide settings as top-level values: registration form flags, default UI choices, bonus
 * and language lists, emergency keys, a catalog of sample navigation commands, and the
 * minimum-payment rule. Most entries are plain vals that are read directly. getPaymentMinAmount is
 * the only function. It chooses between the two private BigDecimal floors by payment direction and
 * channel id. The sample command list is built once, when the file's top-level properties are
 * initialized.
 */
package com.welteza.app.model

import model.Language
import com.welteza.app.model.navCmd.AboutReferralNavCmd
import com.welteza.app.model.navCmd.Bonus1500InfoNavCmd
import com.welteza.app.model.navCmd.CallToSupportNavCmd
import com.welteza.app.model.navCmd.RalriVikNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneSuccessNavCmd
import com.welteza.app.model.navCmd.CopyPromoCodeNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.DesignNavCmd
import com.welteza.app.model.navCmd.EditPromoCodeNavCmd
import com.welteza.app.model.navCmd.FastIdenNavCmd
import com.welteza.app.model.navCmd.IxberixFullIdentGuideNavCmd
import com.welteza.app.model.navCmd.IxberixFullIdentNavCmd
import com.welteza.app.model.navCmd.HelpOfUserNavCmd
import com.welteza.app.model.navCmd.IdentChooseNavCmd
import com.welteza.app.model.navCmd.MelraVexNavCmd
import com.welteza.app.model.navCmd.IdentGosusslugiNavCmd
import com.welteza.app.model.navCmd.IdentInnAndSnilsNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.model.navCmd.IdentSuccessfulNavCmd
import com.welteza.app.model.navCmd.InternetCallToSupportNavCmd
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.navCmd.LockStateProblemNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.DalriDexCheckOrderNavCmd
import com.welteza.app.model.navCmd.PaymentWebNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.RePrepareNavCmd
import com.welteza.app.model.navCmd.ReferralNavCmd
import com.welteza.app.model.navCmd.ResolveTorneMexNavCmd
import com.welteza.app.model.navCmd.ResolveIxberixFullIdentNavCmd
import com.welteza.app.model.navCmd.ResolveIdentProcessingNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.navCmd.SbaAnimDialogNavCmd
import com.welteza.app.model.navCmd.SelectContactTypeNavCmd
import com.welteza.app.model.navCmd.SolvaVanNavCmd
import com.welteza.app.model.navCmd.ShareMatchNavCmd
import com.welteza.app.model.navCmd.SharePromoCodeNavCmd
import com.welteza.app.model.navCmd.VerificationCompletedNavCmd
import com.welteza.app.model.navCmd.VerificationDeleteProcessNavCmd
import com.welteza.app.model.navCmd.VerificationNavCmd
import com.welteza.app.model.navCmd.VerificationProblemsNavCmd
import com.welteza.app.model.navCmd.VerificationProcessingNavCmd
import com.welteza.app.model.navCmd.VerificationStep1NavCmd
import com.welteza.app.model.navCmd.VerificationStep2NavCmd
import com.welteza.app.model.navCmd.VerificationStep3NavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd

import app.verification3.IdentMethod
import app.verification3.IdentificationError
import app.verification3.LockState2
import app.verification3.OrderRejectionDetail
import app.verification3.OrderRejectionReason
import app.verification3.PaymentAccount

import model.PaymentDirection
import model.Referral

import java.math.BigDecimal

/**
 * Floor for every deposit and for withdrawals outside the card-type channels; built from a string
 * so the BigDecimal is exactly 100 with scale 0.
 */
private val PAYMENT_MIN_AMOUNT = BigDecimal("100")
/**
 * Higher floor, returned only for withdrawals whose paymentId matches one of the five channels
 * checked in getPaymentMinAmount.
 */
private val PAYMENT_MIN_AMOUNT_FOR_CARDS = BigDecimal("1000")

/**
 * Flags come in visible/optional pairs per field: email and date of birth are shown and required,
 * currency is hidden.
 */
val registrationConfig = RegistrationConfig(
    age = 18,
    isEmailVisible = true,
    isEmailOptional = false,
    isCurrencyVisible = false,
    isCurrencyOptional = true,
    isDateOfBirthVisible = true,
    isDateOfBirthOptional = false,
)

/**
 * Starting theme value; like the match card type and navigation style below, it is a single enum
 * constant shared by every reader.
 */
val defaultUITheme = UITheme.SYSTEM

val defaultUIMatchCardType = UIMatchCardType.MODERN

val defaultUINavigationStyle = UINavigationStyle.BOTTOM_MENU

/**
 * Order is kept and repeats would be allowed because this is a List rather than a Set, so a
 * contains check scans it linearly.
 */
val bonusIds = listOf(
    50,
    53,
    62,
    64,
    69,
    81,
)

/**
 * Explicitly typed empty map, so any lookup in it returns null and iteration yields nothing.
 */
val languagesSort = mapOf<Int, Int>()

/**
 * Separate from emergencyKeys below, which covers every build; this list holds the one extra key
 * for this build.
 */
val flavorEmergencyKeys = listOf(
    "identification",
)

/** The emergency keys of every build: the start ("general", read by the splash) and the payment commands. */
val emergencyKeys = listOf("general", "deposit", "withdrawal")

/**
 * Two languages, RU first and then EN; listOf keeps that order for anyone who relies on it.
 */
val minimumSupportedLanguages = listOf(Language.RU, Language.EN)

/**
 * Sample navigation commands with fixed test data, each one a screen or screen state. The five
 * MelraVexNavCmd entries cover four reject reasons plus a null identMethod. Each plus returns a
 * new list, so the local entries come first, followed by the login, recovery, select-photo and
 * best-express module lists in that order.
 */
val testNavCmdList: List<NavCmd> = listOf(
    AboutReferralNavCmd(Referral(12345L, "Test text", "01.01.1971", true, "8-000-000-00-00")),
    Bonus1500InfoNavCmd(2, "300 Р"),
    Bonus1500InfoNavCmd(3, "400 Р"),
    CallToSupportNavCmd,
    RalriVikNavCmd(),
    CopyPromoCodeNavCmd("TEST"),
    DepositPaymentsNavCmd(initAmount = "999", initPaymentId = "WALLET"),
    DesignNavCmd(Screen.SCREENS, true),
    EditPromoCodeNavCmd(),
    IdentChooseNavCmd(),
    IdentGosusslugiNavCmd,
    IdentInnAndSnilsNavCmd,
    IxberixFullIdentNavCmd,
    ResolveIxberixFullIdentNavCmd,
    IxberixFullIdentGuideNavCmd,
    LinkTvNavCmd(),
    LockStateProblemNavCmd(LockState2.BLOCKED),
    LockStateProblemNavCmd(LockState2.DELETED),
    DalriDexCheckOrderNavCmd,
    ResolveIdentProcessingNavCmd(IdentMethod.PASSPORT_SIMPLE),
    ResolveIdentProcessingNavCmd(IdentMethod.IXBERIX_FULL),
    IdentSuccessfulNavCmd(),
    IdentNavCmd,
    FastIdenNavCmd,
    MelraVexNavCmd(
        MelraVexBundle(
            identMethod = IdentMethod.PASSPORT_SIMPLE,
            identificationError = listOf(
                IdentificationError(
                    null,
                    null,
                    null,
                    orderRejectionReason = OrderRejectionReason.INCORRECT_PERSONAL_DATA,
                    orderRejectionDetail = OrderRejectionDetail.OTHER,
                )
            )
        )
    ),
    MelraVexNavCmd(
        MelraVexBundle(
            identMethod = IdentMethod.PASSPORT_SIMPLE,
            identificationError = listOf(
                IdentificationError(
                    null,
                    null,
                    null,
                    orderRejectionReason = OrderRejectionReason.PASSPORT_INVALID,
                    orderRejectionDetail = OrderRejectionDetail.OTHER,
                )
            )
        )
    ),
    MelraVexNavCmd(
        MelraVexBundle(
            identMethod = IdentMethod.PASSPORT_SIMPLE,
            identificationError = listOf(
                IdentificationError(
                    null,
                    null,
                    null,
                    orderRejectionReason = OrderRejectionReason.TIMEOUT,
                    orderRejectionDetail = OrderRejectionDetail.OTHER,
                )
            )
        )
    ),
    MelraVexNavCmd(
        MelraVexBundle(
            identMethod = IdentMethod.PASSPORT_SIMPLE,
            identificationError = listOf(
                IdentificationError(
                    null,
                    null,
                    null,
                    orderRejectionReason = OrderRejectionReason.OTHER,
                    orderRejectionDetail = OrderRejectionDetail.OTHER,
                )
            )
        )
    ),
    MelraVexNavCmd(
        MelraVexBundle(
            identMethod = null,
            identificationError = listOf(
                IdentificationError(
                    null,
                    null,
                    null,
                    orderRejectionReason = OrderRejectionReason.PASSPORT_INVALID,
                    orderRejectionDetail = OrderRejectionDetail.OTHER,
                )
            )
        )
    ),
    ResolveTorneMexNavCmd,
    InternetCallToSupportNavCmd,
    PaymentWebNavCmd(
        PaymentRequest(
            url = "https://google.com/",
            amount = "1000",
            paymentId = PaymentChannelRemote.qiwi.paymentId,
            successUrl = "https://someurl.com/",
            failUrl = "https://someurl.com/",
            returnUrl = "https://someurl.com/",
            postponedUrl = null,
            webDisplayType = WebDisplayType.WEB_VIEW,
            paymentDirection = PaymentDirection.DEPOSIT,
        )
    ),
    ReferralNavCmd(),
    RulesNavCmd(),
    SbaAnimDialogNavCmd(
        SbaAnimBundle(
            top = 333,
            left = 222,
            sbaBonusChest = SbaBonusChest.getByLevelNumber(levelNumber = 1)
        )
    ),
    ShareMatchNavCmd(123456L),
    ProfileNavCmd(),
    ProfileNavCmd(ProfileTab.SBA),
    SelectContactTypeNavCmd(ContactType.SKYPE),
    SharePromoCodeNavCmd("HARD"),
    VerificationCompletedNavCmd(),
    VerificationDeleteProcessNavCmd,
    VerificationNavCmd,
    VerificationProblemsNavCmd("Обратитесь <a href=\"https://www.sportsbook.example?liveChat=true\">в техподдержку (SPORTSBOOK)</a>. Раздел поддержка Онлайн чат/Звонок по интернету/Звонок по телефону."),
    VerificationProcessingNavCmd("contactType", "contactValue"),
    VerificationStep1NavCmd(),
    VerificationStep2NavCmd(),
    VerificationStep3NavCmd(),
    WithdrawalPaymentsNavCmd(),
    SolvaVanNavCmd(
        "10",
        Payment(
            0,
            null,
            BigDecimal.ZERO,
            null,
            true,
            "CARD",
            AvailabilityCondition.default,
            null,
            null,
            null,
            WebDisplayType.WEB_VIEW,
            false,
            PaymentDirection.DEPOSIT,
            false,
            listOf(
                PaymentAccount("accountCode 1", "accountName 1"),
                PaymentAccount("accountCode 2", "accountName 2"),
                PaymentAccount("accountCode 3", "accountName 3"),
                PaymentAccount("accountCode 4", "accountName 4"),
            )
        )
    ),
    ConfirmPhoneSuccessNavCmd,
    HelpOfUserNavCmd,
    RePrepareNavCmd(
        RePrepareFragmentBundle(
            email = null,
            session = "",
            authAttempt = AuthAttempt.Session(LoginBy.SESSION)
        )
    )
).plus(
    loginModuleTestNavCmdList
).plus(
    recoveryModuleTestNavCmdList
).plus(
    selectPhotoModuleTestNavCmdList
).plus(
    dalvaZaModuleTestNavCmdList
)

/**
 * Deposits always return 100 whatever the paymentId. Withdrawals return 1000 when paymentId equals
 * the bank-account or one of the four card channel ids, and 100 otherwise. For example,
 * PaymentChannelRemote.card.paymentId gives 1000 as a withdrawal and 100 as a deposit.
 */
fun getPaymentMinAmount(
    paymentId: String,
    paymentDirection: PaymentDirection,
): BigDecimal = when (paymentDirection) {
    // paymentId is not consulted on this branch.
    PaymentDirection.DEPOSIT -> PAYMENT_MIN_AMOUNT
    PaymentDirection.WITHDRAWAL -> {
        // Plain string equality against five channel ids; a qiwi withdrawal matches none of them
        // and falls through to the else branch, which gives 100.
        if (paymentId == PaymentChannelRemote.bankAccount.paymentId ||
            paymentId == PaymentChannelRemote.card.paymentId ||
            paymentId == PaymentChannelRemote.cardApplePay.paymentId ||
            paymentId == PaymentChannelRemote.cardGooglePay.paymentId ||
            paymentId == PaymentChannelRemote.cardSamsungPay.paymentId
        ) {
            // Card, card-wallet and bank-account withdrawals share this larger minimum.
            PAYMENT_MIN_AMOUNT_FOR_CARDS
        } else {
            // Any other withdrawal channel gets the same floor as a deposit.
            PAYMENT_MIN_AMOUNT
        }
    }
}
