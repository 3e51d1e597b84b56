package app.ui.identity

import app.verification3.LockState2
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.LockStateProblemNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * The identification header's look for the user's state (IdentificationItemsBuilder picks it): icon,
 * badge, divider, texts and, for a locked passport, the command that opens the lock-state problem.
 * A null value or label text hides that pair of views.
 */
enum class ActionData(
    val iconResId: Int,
    val badgeTextResId: Int,
    val dividerColorRes: Int,
    val dividerAlpha: Float,
    val extraTextResId: Int?,
    val valueTextResId: Int?,
    val labelTextResId: Int?,
    val isArrowVisible: Boolean,
) {
    NOT_IDENTIFIED(R.drawable.ic_lock, R.string.ident_header_not_identified, R.color.accent_red, 0.6f, R.string.go_to_identification, null, null, false),
    EXPIRED_PASSPORT(R.drawable.ic_clock, R.string.ident_header_expired_passport, R.color.accent_red, 1f, R.string.check_passport_details, null, R.string.ident_header_expired_passport, false),
    PASSPORT_LOCKED(R.drawable.ic_lock, R.string.ident_header_passport_locked, R.color.accent_red, 1f, R.string.lock_state_problem_passport_locked_description, null, R.string.ident_header_passport_locked, true),
    LIMITED(R.drawable.ic_clock, R.string.ident_header_limited, R.color.accent_green, 0.6f, R.string.ident_header_limited_extra, R.string.ident_header_limited, null, false),
    FULL(R.drawable.ic_clock, R.string.ident_header_full, R.color.accent_green, 1f, null, R.string.ident_header_full, null, false);

    /** Only a locked passport leads on: to the screen that explains the lock. */
    val navCmd: NavCmd?
        get() = if (this == PASSPORT_LOCKED) LockStateProblemNavCmd(LockState2.PASSPORT_LOCKED) else null
}
