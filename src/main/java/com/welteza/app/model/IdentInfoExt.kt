/*
 * Turns a user's identification state into the next navigation command, and derives a problem
 * state and bet, deposit and withdrawal permissions from it. Both navigation functions check rules
 * in the same order, and the first rule that matches returns: phone approval, then terminal lock
 * states, then combinations of lock, level and order state, then the identification level alone.
 * getAfterOrderNavCmd weighs an ordered method against the bound one, while getIdentNavCmd takes
 * no method and works only from the bound one. The permission properties also read
 * identificationStorage when the passport is expired.
 */
package com.welteza.app.model

import app.verification3.CpsProvider
import app.verification3.IdentInfo
import app.verification3.IdentLevel
import app.verification3.IdentMethod
import app.verification3.IdentOrderState
import app.verification3.LockState
import app.verification3.LockState2
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.MelraVexNavCmd
import com.welteza.app.model.navCmd.IdentSuccessfulNavCmd
import com.welteza.app.model.navCmd.LockStateProblemNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ResolveTorneMexNavCmd
import com.welteza.app.model.navCmd.ResolveIdentProcessingNavCmd

/**
 * Returns success only when the ordered identMethod covers the user's current level. For example,
 * level SIMPLE with a method whose identLevels include SIMPLE gives IdentSuccessfulNavCmd.
 */
fun IdentInfo.getAfterOrderNavCmd(identMethod: IdentMethod): NavCmd {
    KoinHelper.logger.logWithTag("identInfo = $this", "CPS_DEBUG_TAG")

    // Phone approval is checked before any lock state, so even a blocked user with an unapproved
    // phone is sent to phone confirmation.
    if (!approvePhoneState.isApproved) {
        return ConfirmPhoneNavCmd()
    }

    val ls = lockState
    // BLOCKED, DELETED and DUPLICATE_PASSPORT end the flow whatever the order state or level is,
    // and each maps to the LockState2 entry of the same name.
    when (ls) {
        LockState.BLOCKED -> return LockStateProblemNavCmd(LockState2.BLOCKED)
        LockState.DELETED -> return LockStateProblemNavCmd(LockState2.DELETED)
        LockState.DUPLICATE_PASSPORT -> return LockStateProblemNavCmd(LockState2.DUPLICATE_PASSPORT)
        else -> {
        }
    }

    val bindRes = bindResult
    // With no bind result, bindMethod is null and never equals identMethod. The mismatch branches
    // below then fire and put a null method into MelraVexBundle.
    val bindMethod = bindRes?.identMethod
    val il = identLevel
    val os = orderState
    when {
        ls == LockState.NOT_BOUND && il.isSet -> {
            // A processing order leads to the processing screen only for a bound NATIVE-provider
            // method. NOT_BOUND with an unset level skips this branch and falls through to the
            // level checks.
            return if (os == IdentOrderState.PROCESSING && bindMethod != null && bindMethod.cpsProvider == CpsProvider.NATIVE) {
                ResolveIdentProcessingNavCmd(bindMethod)
            } else {
                LockStateProblemNavCmd(LockState2.NOT_BOUND)
            }
        }
        // Unlike NOT_BOUND, a processing order here resolves with the ordered method, and the
        // NATIVE provider is not required.
        ls in listOf(LockState.PASSPORT_LOCKED, LockState.EXPIRED_PASSPORT) -> return if (os == IdentOrderState.PROCESSING) {
            ResolveIdentProcessingNavCmd(identMethod)
        } else {
            MelraVexNavCmd(MelraVexBundle(bindMethod, bindRes?.identificationErrorList))
        }
        else -> {
        }
    }

    when (il) {
        IdentLevel.FULL -> {
            return when {
                // Level FULL with an ordered method offering only SIMPLE fails this check and
                // moves on to the mismatch and processing checks.
                identMethod.identLevels.contains(IdentLevel.FULL) -> {
                    IdentSuccessfulNavCmd()
                }
                // A mismatch is reported against the bound method and its errors, before the order
                // state is looked at.
                identMethod != bindMethod -> {
                    MelraVexNavCmd(MelraVexBundle(bindMethod, bindRes?.identificationErrorList))
                }
                os == IdentOrderState.PROCESSING -> {
                    ResolveIdentProcessingNavCmd(identMethod)
                }
                else -> MelraVexNavCmd(MelraVexBundle(identMethod, bindRes?.identificationErrorList))
            }
        }
        IdentLevel.SIMPLE -> {
            return when {
                identMethod.identLevels.contains(IdentLevel.SIMPLE) -> {
                    IdentSuccessfulNavCmd()
                }
                identMethod != bindMethod -> {
                    MelraVexNavCmd(MelraVexBundle(bindMethod, bindRes?.identificationErrorList))
                }
                os == IdentOrderState.PROCESSING -> {
                    ResolveIdentProcessingNavCmd(identMethod)
                }
                else -> MelraVexNavCmd(MelraVexBundle(identMethod, bindRes?.identificationErrorList))
            }
        }
        else -> {
            // For a level other than FULL or SIMPLE, this branch never returns success.
            when {
                identMethod != bindMethod -> {
                    return MelraVexNavCmd(MelraVexBundle(bindMethod, bindRes?.identificationErrorList))
                }
                os == IdentOrderState.PROCESSING -> {
                    return ResolveIdentProcessingNavCmd(identMethod)
                }
                else -> return MelraVexNavCmd(MelraVexBundle(identMethod, bindRes?.identificationErrorList))
            }
        }
    }
}

/**
 * Every processing redirect here uses bindMethod and needs a non-null bound method with the NATIVE
 * provider.
 */
fun IdentInfo.getIdentNavCmd(): NavCmd {
    KoinHelper.logger.logWithTag("identInfo = $this", "CPS_DEBUG_TAG")

    if (!approvePhoneState.isApproved) {
        return ConfirmPhoneNavCmd()
    }

    val ls = lockState
    when (ls) {
        LockState.BLOCKED -> return LockStateProblemNavCmd(LockState2.BLOCKED)
        LockState.DUPLICATE_PASSPORT -> return LockStateProblemNavCmd(LockState2.DUPLICATE_PASSPORT)
        LockState.DELETED -> return LockStateProblemNavCmd(LockState2.DELETED)
        else -> {
        }
    }

    val bindRes = bindResult
    val bindMethod = bindRes?.identMethod
    val il = identLevel
    val os = orderState
    when {
        ls == LockState.NOT_BOUND && il.isSet -> {
            return if (os == IdentOrderState.PROCESSING && bindMethod != null && bindMethod.cpsProvider == CpsProvider.NATIVE) {
                ResolveIdentProcessingNavCmd(bindMethod)
            } else {
                LockStateProblemNavCmd(LockState2.NOT_BOUND)
            }
        }
        // Unlike NOT_BOUND, PASSPORT_LOCKED is handled whether or not the level is set.
        ls == LockState.PASSPORT_LOCKED -> {
            return if (os == IdentOrderState.PROCESSING && bindMethod != null && bindMethod.cpsProvider == CpsProvider.NATIVE) {
                ResolveIdentProcessingNavCmd(bindMethod)
            } else {
                LockStateProblemNavCmd(LockState2.PASSPORT_LOCKED)
            }
        }
        // An expired passport with a processing order or an unset level does not match here and
        // falls through to the level checks.
        ls == LockState.EXPIRED_PASSPORT && il.isSet && os != IdentOrderState.PROCESSING -> {
            return ResolveTorneMexNavCmd
        }
        else -> {
        }
    }

    when (il) {
        // FULL always leads to the method choice, even while an order is processing.
        IdentLevel.FULL -> {
            return ChooseIdentNavCmd
        }
        IdentLevel.SIMPLE -> {
            // A SIMPLE user is sent to the processing screen only if the bound method also offers
            // FULL.
            return if (os == IdentOrderState.PROCESSING && bindMethod != null && bindMethod.identLevels.contains(IdentLevel.FULL) && bindMethod.cpsProvider == CpsProvider.NATIVE) {
                ResolveIdentProcessingNavCmd(bindMethod)
            } else {
                ChooseIdentNavCmd
            }
        }
        else -> {
            return if (os == IdentOrderState.PROCESSING && bindMethod != null && bindMethod.cpsProvider == CpsProvider.NATIVE) {
                ResolveIdentProcessingNavCmd(bindMethod)
            } else {
                ChooseIdentNavCmd
            }
        }
    }
}

val IdentInfo.problemState: IdentProblemState
    get() {
        // For example, an approved phone, no level or lock problem and lockState EXPIRED_PASSPORT
        // gives EXPIRED_PASSPORT. If any of the three checks fails, the result is NEED_IDENT
        // whatever the lock state is.
        val alfa = approvePhoneState.isApproved && !identLevel.hasProblem && !lockState.hasProblem
        return if (alfa) {
            if (lockState == LockState.EXPIRED_PASSPORT) {
                IdentProblemState.EXPIRED_PASSPORT
            } else {
                IdentProblemState.NOT
            }
        } else {
            IdentProblemState.NEED_IDENT
        }
    }

val IdentInfo.canBet: Boolean
    get() {
        val ls = lockState
        // Lock state, level and phone approval must all allow betting. With an expired passport,
        // betting is allowed only while the identification storage step is not completed.
        if (!ls.canBet || !identLevel.canBet || !approvePhoneState.isApproved) return false
        return if (ls == LockState.EXPIRED_PASSPORT) {
            BetKoinHelper.identificationStorage.isStepCompleted().not()
        } else true
    }

val IdentInfo.canDeposit: Boolean
    get() {
        val ls = lockState
        // Same rule as canBet, using the deposit flags.
        if (!ls.canDeposit || !identLevel.canDeposit || !approvePhoneState.isApproved) return false
        return if (ls == LockState.EXPIRED_PASSPORT) {
            BetKoinHelper.identificationStorage.isStepCompleted().not()
        } else true
    }

val IdentInfo.canWithdrawal: Boolean
    get() {
        val ls = lockState
        // Same rule as canBet, using the withdrawal flags.
        if (!ls.canWithdrawal || !identLevel.canWithdrawal || !approvePhoneState.isApproved) return false
        return if (ls == LockState.EXPIRED_PASSPORT) {
            BetKoinHelper.identificationStorage.isStepCompleted().not()
        } else true
    }
