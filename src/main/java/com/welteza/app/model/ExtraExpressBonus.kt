package com.welteza.app.model

/**
 * Whether this build offers the extra express bonus (15 % and above, Express.BonusStrategy.Extra):
 * the classic bonus scale then leads on into it, and the express bonus details open on its page.
 */
const val EXTRA_EXPRESS_BONUS_ALLOWED: Boolean = true
