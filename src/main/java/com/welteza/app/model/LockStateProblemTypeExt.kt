/*
 * Maps each LockState2 to the title text, description text and ident button visibility used to
 * present that lock problem. Each `when` has no else branch, so a new LockState2 value must be
 * added to all three mappings or they stop compiling.
 */
package com.welteza.app.model

import app.verification3.LockState2
import com.welteza.app.bet.R

val LockState2.titleResId: Int
    get() {
        // BLOCKED and DUPLICATE_PASSPORT share a title and are told apart only by their
        // descriptions.
        return when (this) {
            LockState2.NOT_BOUND -> R.string.contact_support
            LockState2.BLOCKED -> R.string.personal_account_blocked
            LockState2.DELETED -> R.string.lock_state_problem_deleted_title
            LockState2.PASSPORT_LOCKED -> R.string.check_passport_details
            LockState2.DUPLICATE_PASSPORT -> R.string.personal_account_blocked
        }
    }

val LockState2.descriptionResId: Int
    get() {
        return when (this) {
            LockState2.NOT_BOUND -> R.string.lock_state_problem_not_bound_description
            LockState2.BLOCKED -> R.string.lock_state_problem_blocked_description
            LockState2.DELETED -> R.string.lock_state_problem_deleted_description
            LockState2.PASSPORT_LOCKED -> R.string.lock_state_problem_passport_locked_description
            LockState2.DUPLICATE_PASSPORT -> R.string.lock_state_problem_duplicate_passport_description
        }
    }

val LockState2.identButtonIsVisible: Boolean
    get() {
        // Only the two passport-related states, PASSPORT_LOCKED and DUPLICATE_PASSPORT, show the
        // ident button.
        return when (this) {
            LockState2.NOT_BOUND -> false
            LockState2.BLOCKED -> false
            LockState2.DELETED -> false
            LockState2.PASSPORT_LOCKED -> true
            LockState2.DUPLICATE_PASSPORT -> true
        }
    }
