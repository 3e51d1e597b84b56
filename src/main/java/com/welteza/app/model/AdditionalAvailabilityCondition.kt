/*
 * Decides whether something is available to the current user by matching identity verification
 * fields against optional allow lists and Not deny lists. A null field is skipped, so the default
 * instance with every field null always passes. The check reads user state through KoinHelper each
 * time it is called, not when the object is built.
 */
package com.welteza.app.model

import java.io.Serializable

import koin.KoinComponent

import app.verification3.ApprovePhoneState
import app.verification3.IdentLevel
import app.verification3.IdentOrderState
import app.verification3.LockState

data class AdditionalAvailabilityCondition(
    val identLevel: List<IdentLevel>? = null,
    val identLevelNot: List<IdentLevel>? = null,
    val lockState: List<LockState>? = null,
    val lockStateNot: List<LockState>? = null,
    val identOrderState: List<IdentOrderState>? = null,
    val identOrderStateNot: List<IdentOrderState>? = null,
    val identHasProblems: Boolean? = null,
    val approvePhoneState: List<ApprovePhoneState>? = null,
    val approvePhoneStateNot: List<ApprovePhoneState>? = null,
) : Serializable, KoinComponent {

    companion object {
        val default = AdditionalAvailabilityCondition()
    }

    fun check(): Boolean {
        // A missing user, additional info or identity info makes the condition pass rather than
        // fail.
        val identInfo = KoinHelper.userRepository.user?.additionalInfo?.cpsInfo?.identInfo ?: return true

        val identLevel_ = identInfo.identLevel
        // A set allow list requires membership; for example identLevel = [A, B] rejects a user at
        // level C. An empty allow list rejects everyone, while an empty deny list rejects no one.
        identLevel?.let {
            if (identLevel_ !in it) {
                return false
            }
        }
        identLevelNot?.let {
            if (identLevel_ in it) {
                return false
            }
        }

        val lockState_ = identInfo.lockState
        lockState?.let {
            if (lockState_ !in it) {
                return false
            }
        }
        lockStateNot?.let {
            if (lockState_ in it) {
                return false
            }
        }

        val identOrderState_ = identInfo.orderState
        identOrderState?.let {
            if (identOrderState_ !in it) {
                return false
            }
        }
        identOrderStateNot?.let {
            if (identOrderState_ in it) {
                return false
            }
        }

        val approvePhoneState_ = identInfo.approvePhoneState
        approvePhoneState?.let {
            if (approvePhoneState_ !in it) {
                return false
            }
        }
        approvePhoneStateNot?.let {
            if (approvePhoneState_ in it) {
                return false
            }
        }

        val identHasProblems_ = identInfo.problemState.hasProblem
        // Compared only when set; null accepts either value of hasProblem.
        identHasProblems?.let {
            if (it != identHasProblems_) {
                return false
            }
        }

        // Reached only when every set constraint held, so the fields combine with logical AND.
        return true
    }
}
