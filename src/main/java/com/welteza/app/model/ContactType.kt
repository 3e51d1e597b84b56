/*
 * Maps each contact channel to a server key, a stored value, a specific label and a shared label.
 */
package com.welteza.app.model

import com.welteza.app.bet.R

enum class ContactType(
    val serverKey: Int,
    val storeValue: Int,
    val labelResId: Int,
    val commonLabelResId: Int,
) {
    WHATS_APP(
        2, 1,
        R.string.social_media_name_whatsapp,
        R.string.social_media_name_whatsapp,
    ),
    TELEGRAM_PHONE(
        4, 2,
        R.string.contact_type_telegram_phone,
        R.string.social_media_name_telegram,
    ),
    /**
     * Has the same server key and common label as TELEGRAM_PHONE, so only storeValue and
     * labelResId tell them apart.
     */
    TELEGRAM_LOGIN(
        4, 3,
        R.string.contact_type_telegram_login,
        R.string.social_media_name_telegram,
    ),
    VIBER(
        3, 4,
        R.string.social_media_name_viber,
        R.string.social_media_name_viber,
    ),
    SKYPE(
        1, 5,
        R.string.social_media_name_skype,
        R.string.social_media_name_skype,
    );

    companion object {
        /**
         * A null or unknown input gives null; for example, 3 gives TELEGRAM_LOGIN.
         */
        fun fromStoreValue(storeValue: Int?): ContactType? =
            values().firstOrNull { it.storeValue == storeValue && storeValue != null }
    }
}
