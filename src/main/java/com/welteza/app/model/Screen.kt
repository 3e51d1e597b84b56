/*
 * Defines a fixed catalogue of named screen identifiers, each carrying the string reported as its
 * analytics value, plus a check that groups the three registration steps. Because Screen is a data
 * class, two instances holding the same string are equal, so the when-branches below compare by
 * string rather than by identity. Implementing Serializable lets a Screen be written into
 * serialized state, since its only field is a String.
 */
package com.welteza.app.model

import java.io.Serializable

/**
 * analyticsValue is the only state, and equals, hashCode and toString are generated from it, so a
 * Screen built elsewhere with "settings" is equal to SETTINGS.
 */
data class Screen(val analyticsValue: String) : Serializable {

    companion object {

        /**
         * Unlike every other constant in this companion, TOP is private and cannot be referenced
         * outside Screen.
         */
        private val TOP = Screen("top")
        val MAIN = Screen("main")
        val MENU = Screen("menu")
        val LINKS = Screen("links")
        val MATCH = Screen("match")
        val ODDIN = Screen("oddingg")
        val COUPON = Screen("coupon")
        val SECRET = Screen("secret")
        val UPDATE = Screen("update")
        val BALANCE = Screen("balance")
        val SCREENS = Screen("screens")

        val HISTORY = Screen("history")
        val RESULTS = Screen("results")
        val SETTINGS = Screen("settings")
        val LORBETIA = Screen("lorbetia")
        val WEB_VIEW = Screen("web_view")
        val DEEPLINK = Screen("deeplink")
        val SET_EMAIL = Screen("set_email")
        val LIVE_CHAT = Screen("live_chat")
        val PROMOTIONS = Screen("promotions")
        val FAVOURITES = Screen("favourites")

        /**
         * Several constants report a value that differs from their name, such as BURGER_MENU
         * sending "side" and BOTTOM_MENU sending "tab", so matching analytics data back to code
         * needs the string, not the constant name.
         */
        val BURGER_MENU = Screen("side")
        val BOTTOM_MENU = Screen("tab")

        val LIVE_VIDEOS = Screen("live_videos")

        val BONUS_RULES = Screen("bonus_rules")

        val ORDINAR_BET = Screen("ordinar_bet_dialog")

        val QUICK_LOGIN = Screen("quick_login")

        /**
         * LINE_SPORTS and LIVE_MATCHES likewise report the short values "line" and "live".
         */
        val LINE_SPORTS = Screen("line")
        val BT_ACTUALIZE = Screen("beta_test_actualization")
        val BT_ON_REVIEW = Screen("beta_test_on_review")

        val TEST_WIDGETS = Screen("test_widgets")
        val BET_SETTINGS = Screen("bet_settings")

        val LIVE_MATCHES = Screen("live")
        val FORCE_UPDATE = Screen("force_update")
        val CHANGE_EMAIL = Screen("change_email")
        val NOTIFICATIONS = Screen("notifications")
        val CONFIRM_EMAIL = Screen("confirm_email")
        val UPDATE_DIALOG = Screen("update_dialog")
        val CHAMP_MATCHES = Screen("champ_matches")
        val DEFAULT_STAKE = Screen("bet_amount_dialog")
        val FAST_BET_INFO = Screen("fast_bet_info_dialog")

        val PROXY_SETTINGS = Screen("proxy_settings")
        val EMAIL_SETTINGS = Screen("email_settings")
        val SEARCH_MATCHES = Screen("search_matches")
        val SPORT_GAMES_TV = Screen("sport_games")
        val FAST_BET_POPUP = Screen("fast_bet_popup")
        val SPORTS_SORTING = Screen("sports_sorting")
        val COUPON_SETTINGS = Screen("coupon_settings_dialog")
        /**
         * The two beta-test subscription constants carry distinct strings, so they are never equal
         * even though their names differ only by a digit.
         */
        val BT_SUBSCRIBED_1 = Screen("beta_test_subscribed_first_seen")
        val BT_SUBSCRIBED_2 = Screen("beta_test_subscribed")
        val RECOVERY_STEP_1 = Screen("recovery_step_1")
        val RECOVERY_STEP_2 = Screen("recovery_step_2")
        val RECOVERY_STEP_3 = Screen("recovery_step_3")
        val RECOVERY_STEP_4 = Screen("recovery_step_4")
        val FEEDBACK_RESULT = Screen("feedback_result")
        val FEEDBACK_STEP_1 = Screen("feedback_step_1")
        val FEEDBACK_STEP_2 = Screen("feedback_step_2")
        val CHANGE_PASSWORD = Screen("change_password")
        val CUSTOM_API_SIGN = Screen("custom_api_sign")
        val BET_ERROR_DIALOG = Screen("bet_error_dialog")
        val PROXY_URL_DIALOG = Screen("proxy_url_dialog")
        val DRIVE_MY_TICKETS = Screen("drive_my_tickets")
        val DEPOSIT_PAYMENTS = Screen("deposit_payments")
        val GUIDE_MATCH_TYPE = Screen("popup_match_style")
        val DEFAULT_FAST_BET = Screen("fast_bet_amount_dialog")
        val BT_NOT_SUBSCRIBED = Screen("beta_test_not_subscribed")
        val SMS_AUTHORIZATION = Screen("sms_authorization")
        val LANGUAGE_SETTINGS = Screen("language_settings")
        val SECURITY_SETTINGS = Screen("security_settings")
        val READ_NOTIFICATION = Screen("read_notification")
        val FAST_BET_SETTINGS = Screen("fast_bet_settings")
        val LOGIN_VIA_SESSION = Screen("login_via_session")
        val BET_SUCCESS_DIALOG = Screen("bet_success_dialog")
        val LOGIN_VIA_PASSWORD = Screen("login_via_password")
        val DRIVE_WINNERS_TABLE = Screen("drive_winners_table")
        val REGISTRATION_STEP_1 = Screen("registration_step_1")
        val REGISTRATION_STEP_2 = Screen("registration_step_2")
        val REGISTRATION_STEP_3 = Screen("registration_step_3")
        val APPEARANCE_SETTINGS = Screen("appearance_settings")
        val WITHDRAWAL_PAYMENTS = Screen("withdrawal_payments")
        val DEPOSIT_PAYMENT_WEB = Screen("deposit_payment_web")
        /**
         * The PIN steps are told apart only by their strings, "create_pin_code" and
         * "confirm_pin_code", not by a step number.
         */
        val SAVE_PIN_CODE_STEP_1 = Screen("create_pin_code")
        val SAVE_PIN_CODE_STEP_2 = Screen("confirm_pin_code")
        val BET_STEP_PLUS_DIALOG = Screen("bet_step_plus_dialog")
        val ENABLE_NOTIFICATIONS = Screen("enable_notifications")
        val BET_STEP_MINUS_DIALOG = Screen("bet_step_minus_dialog")
        val COEFFICIENTS_SETTINGS = Screen("coefficients_settings")
        val SUBSCRIPTION_SETTINGS = Screen("subscription_settings")
        val WITHDRAWAL_PAYMENT_WEB = Screen("withdrawal_payment_web")
        val HISTORY_DETAILS_DIALOG = Screen("history_details_dialog")
        val GUIDE_THEME_AND_NAV_STYLE = Screen("popup_menu_theme")
        val AUTHORIZATION_SCREEN = Screen("authorization")

        /**
         * The when matches with equals, so any Screen whose value is "registration_step_1",
         * "registration_step_2" or "registration_step_3" returns true, including instances not
         * taken from these constants; every other value returns false.
         */
        fun isRegistrationScreen(screen: Screen): Boolean =
            when (screen) {
                REGISTRATION_STEP_1, REGISTRATION_STEP_2, REGISTRATION_STEP_3 -> true
                else -> false
            }
    }
}
