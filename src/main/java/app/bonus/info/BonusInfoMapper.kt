/*
 * Gives bonus ids 79 and 64 their own header images; every other bonus keeps the default image
 * from the base mapper.
 */
package app.bonus.info

import android.app.Application
import app.livechat2.LanguageStorage
import com.welteza.app.bet.R

class BonusInfoMapper(
    application: Application,
    languageSettings: LanguageStorage,
) : BaseBonusInfoMapper(application, languageSettings) {

    override val iconOverrides: Map<Int, Int> = mapOf(
        79 to R.mipmap.image_bonus_info_79,
        64 to R.mipmap.image_bonus_info_64
    )
}
