/*
 * Derives UI facts from a User's identification data: a growing, capped refresh delay, whether
 * menu dots flag account problems, a text dump of the identification state, and which navigation
 * command blocks betting, deposit or withdrawal. The functions share only the lazy gson instance
 * and need no call order.
 */
package com.welteza.app.model

import app.verification3.IdentOrderState
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.model.navCmd.VerificationNavCmd
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * serializeNulls keeps null fields of bindResult visible in the technical dump instead of dropping
 * them.
 */
private val gson: Gson by lazy { GsonBuilder().serializeNulls().create() }

/**
 * Any n below 2, negatives included, is returned unchanged.
 */
private fun calculateFibonacciNumber(n: Int): Int {
    return if (n > 1) calculateFibonacciNumber(n - 1) + calculateFibonacciNumber(n - 2) else n
}

/**
 * если [userInfoRefreshActualizingCount] = 0, то возвращаем 10 секунд
 *
 * считаем что данные об аккаунте скорее всего актуализируются, если он находится в состоянии [IdentOrderState.PROCESSING]
 *
 * считаем интервал по формуле Number(F) = Number(F-1) + Number(F-2) по аналогии с последовательностью Фибоначчи:
 * 10 секунд + F секунд, но не больше 180 секунд
 */
fun getUserInfoActualizingRefreshIntervalMs(userInfoRefreshActualizingCount: Int): Long {
    return if (userInfoRefreshActualizingCount == 0) {
        10_000L
    } else {
        // Count 5 gives 15000 ms; count 13 gives 243000 ms, which the next line caps to 180000; a
        // negative count such as -3 gives 7000.
        val interval = 10_000L + calculateFibonacciNumber(
            userInfoRefreshActualizingCount
        ) * 1000L
        if (interval <= 180_000L) interval else 180_000L
    }
}

/**
 * A null user counts as having no problems, so no dot shows.
 */
private fun hasAccountProblems(user: User?) = if (user == null) false else {
    user.additionalInfo.cpsInfo.identInfo.problemState.needAttention
}

fun User.isActualizing(): Boolean {
    return this.additionalInfo.cpsInfo.identInfo.orderState == IdentOrderState.PROCESSING
}

fun User?.isBtmMenuItemDotVisible() = hasAccountProblems(this)

fun User?.menuItemDotVisible(menuItem: MenuItem): Boolean {
    if (this == null) return false
    return when (menuItem.key) {
        "settings" -> hasAccountProblems(this)
        else -> false
    }
}

fun User.toTechnicalInformation(): String {
    val identInfo = additionalInfo.cpsInfo.identInfo
    // Any serialization failure is swapped for a fixed message so the dump is still returned.
    val bindResult = try {
        gson.toJson(identInfo.bindResult)
    } catch (t: Throwable) { "(failed to convert \"bindResult\" to json)" }
    return """
        identLevel = ${identInfo.identLevel.name} 
        lockState = ${identInfo.lockState.name}
        orderState = ${identInfo.orderState.name}
        approvePhoneState = ${identInfo.approvePhoneState.name}
        bindResult = $bindResult
    """.trimIndent()
}

fun User.toUserProblemsBundle(
    skipVerification: Boolean = false,
    verificationEnabled: Boolean = true
): UserProblemsBundle {
    // A null command means the action is allowed.
    val ncForBet: IdentNavCmd? = if (additionalInfo.cpsInfo.identInfo.canBet) null else IdentNavCmd
    val ncForDeposit: IdentNavCmd? = if (additionalInfo.cpsInfo.identInfo.canDeposit) null else IdentNavCmd

    // Without withdrawal rights the user goes to identification whatever the flags; with them,
    // verification is required only when it is enabled, not skipped and not yet done.
    val ncForWithdrawal: AbstractNavCmd? = when {
        additionalInfo.cpsInfo.identInfo.canWithdrawal -> {
            when {
                verificationEnabled && !skipVerification && !info.verification.verified -> VerificationNavCmd
                else -> null
            }
        }
        else -> IdentNavCmd
    }

    return UserProblemsBundle(
        problemStakeNavCmd = ncForBet,
        problemDepositNavCmd = ncForDeposit,
        problemWithdrawalNavCmd = ncForWithdrawal,
    )
}
