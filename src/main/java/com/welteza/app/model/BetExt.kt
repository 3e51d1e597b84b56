/*
 * Picks a live chat group id for a user and supplies phone input rules per language.
 * createChatGroup relies on two private helpers: isUnidentified for the identification problem
 * state, and isPeriodMore7Days for registration age. The two Language extensions share a country
 * code and example but differ in length cap.
 */
package com.welteza.app.model

import android.text.InputFilter
import model.Language

import app.livechat2.LanguageStorage
import app.util.DateUtils

fun createChatGroup(
    user: User?,
    languageSettings: LanguageStorage,
): Int {
    return if (user == null) {
        LiveChatGroup.UNAUTHORIZED.id
    } else {
        val attachTime = user.additionalInfo.cpsInfo.registrationDateMs
        (if (user.info.isVip) {
            LiveChatGroup.VIP
        } else if (isUnidentified(user)) {
            LiveChatGroup.UNIDENTIFIED
        } else if (attachTime == null) {
            LiveChatGroup.IDENTIFIED_REGISTER_MORE_7_DAYS
        } else if (isPeriodMore7Days(attachTime)) {
            LiveChatGroup.IDENTIFIED_REGISTER_MORE_7_DAYS
        } else {
            LiveChatGroup.IDENTIFIED_REGISTER_LESS_7_DAYS
        }).id
    }
}

/**
 * Every language currently gets the same rules: country code 7 and input capped at 12 characters.
 */
val Language.uIPhoneRules: UIPhoneRules
    get() {
        return when (this) {
            // model.Language holds only the app's languages; the rules are the same for each.
            else -> {
                UIPhoneRules(
                    code = "7",
                    example = "9031001010",
                    lengthFilter = InputFilter.LengthFilter(12),
                    false
                )
            }
        }
    }

/**
 * Same code and example as uIPhoneRules, but allows 17 characters and leaves the fourth argument
 * at its default.
 */
val Language.uiContactTypePhoneRules: UIPhoneRules
    get() {
        return when (this) {
            // model.Language holds only the app's languages; the rules are the same for each.
            else -> {
                UIPhoneRules(
                    code = "7",
                    example = "9031001010",
                    lengthFilter = InputFilter.LengthFilter(17)
                )
            }
        }
    }

/**
 * Null counts as older than seven days; otherwise the result comes from DateUtils.period between
 * value and now, measured with DAY as the unit.
 */
private fun isPeriodMore7Days(value: Long?): Boolean {
    if (value == null) return true
    val currentMillis = System.currentTimeMillis()
    val unit = TimeUnit.DAY
    return with(DateUtils.period(value, currentMillis, unit)) {
        highestTimeUnit.lessOrEquals(unit) && days >= 7
    }
}

private fun isUnidentified(user: User): Boolean = (
    user.additionalInfo.cpsInfo.identInfo.problemState
).hasProblem
