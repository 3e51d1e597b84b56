/*
 * Holds a fixed set of Screen constants, each built from a string key, plus one predicate that
 * treats some of them as identification screens. Callers compare a Screen against these constants.
 */
package com.welteza.app.model

object OtherScreens {
    val SBA = Screen("sba")

    val LINK_TV = Screen("olimp_tv")

    val BEST_EXPRESS = Screen("best_express")

    val GUIDE_DESIGN = Screen("popup_design")

    val INVITE_FRIEND = Screen("invite_friend")

    val CHOOSE_SUPPORT = Screen("choose_support")

    val ABOUT_REFERRAL = Screen("about_referral")

    val EDIT_PROMO_CODE = Screen("edit_promo_code")

    val CHOOSE_USED_PAYMENT = Screen("choose_used_payment")

    /**
     * None of the verification screens is matched by isIdentificationScreen, so it returns false
     * for all seven.
     */
    val VERIFICATION_STEP_1 = Screen("verification_step_1")
    val VERIFICATION_STEP_2 = Screen("verification_step_2")
    val VERIFICATION_STEP_3 = Screen("verification_step_3")
    val VERIFICATION_WARNING = Screen("verification_warning")
    val VERIFICATION_PROBLEMS = Screen("verification_problems")
    val VERIFICATION_COMPLETED = Screen("verification_completed")
    val VERIFICATION_PROCESSING = Screen("verification_processing")

    val CONFIRM_PHONE_STEP_1 = Screen("confirm_phone_step_1")
    val CONFIRM_PHONE_STEP_2 = Screen("confirm_phone_step_2")

    val IDENTIFICATION_WEB = Screen("identification_v2_web")
    val CHOOSE_IDENTIFICATION = Screen("choose_identification_v2")
    val IDENTIFICATION_FAILED = Screen("identification_v2_failed")
    val CONFIRM_PHONE_SUCCESS = Screen("confirm_phone_success")
    val IDENTIFICATION_SUCCESS = Screen("identification_success")
    val IDENTIFICATION_PROBLEMS = Screen("identification_problems")
    val IDENTIFICATION_PROCESSING = Screen("identification_v2_processing")

    /**
     * IDENTIFICATION_PASSPORT_SIMPLE is left out of isIdentificationScreen, while
     * IDENTIFICATION_IXBERIX_FULL is included.
     */
    val IDENTIFICATION_PASSPORT_SIMPLE = Screen("identification_v2_limited_by_passport")
    val IDENTIFICATION_IXBERIX_FULL = Screen("identification_v2_ixberix_full")

    val RE_PREPARE = Screen("re_prepare")

    /**
     * True only when screen equals one of the ten listed constants under Screen's equals. For
     * example, CONFIRM_PHONE_STEP_2 gives true, while VERIFICATION_STEP_1, SBA or RE_PREPARE give
     * false.
     */
    fun isIdentificationScreen(screen: Screen): Boolean =
        ((screen == IDENTIFICATION_SUCCESS
                || screen == IDENTIFICATION_PROBLEMS
                || screen == CONFIRM_PHONE_STEP_1
                || screen == CONFIRM_PHONE_STEP_2
                || screen == CONFIRM_PHONE_SUCCESS
                || screen == IDENTIFICATION_WEB
                || screen == CHOOSE_IDENTIFICATION
                || screen == IDENTIFICATION_FAILED
                || screen == IDENTIFICATION_PROCESSING
                || screen == IDENTIFICATION_IXBERIX_FULL) && screen != IDENTIFICATION_PASSPORT_SIMPLE)
}
