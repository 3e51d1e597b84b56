package com.welteza.app.model

import app.verification3.ApprovePhoneState
import app.verification3.CpsInfo
import app.verification3.IdentInfo
import app.verification3.IdentLevel
import app.verification3.IdentOrderState
import app.verification3.LockState
import java.math.BigDecimal
import model.Balance
import model.Bonus1500Info
import model.UserInfo

/** A signed-in user with no balance, bonuses or identification, and the given e-mail address. */
internal fun testUser(email: String = "", emailApproved: Boolean = false) = User(
    info = UserInfo(
        name = "Ivan", login = "user42", email = email, phone = "", isVip = false, session = "s",
        bonuses = emptyList(), fullName = "Ivan", decimals = 2, timestamp = 0L, currencyId = 1,
        secondName = "", countryCode = null, trimmingInfo = null, isSbaBlocked = false,
        canWatchVideo = false, bonus1500Info = Bonus1500Info(0, false), isEmailApproved = emailApproved,
        isDriveActivated = false,
    ),
    balance = Balance(BigDecimal.ZERO, 0L),
    bonuses = emptyList(),
    additionalInfo = UserAdditionalInfo(
        CpsInfo(IdentInfo(LockState.NOT_BLOCKED, IdentLevel.NOT_IDENTIFIED, IdentOrderState.NONE, null, ApprovePhoneState.NOT), "", "", 0L, null),
        null,
        0L,
    ),
)
