/*
 * Picks the CountryInfo entry that applies from a fixed list, by region code, by a phone number's
 * region, or by guessing the user's country. findCountryByCode falls back to getDefaultCountry,
 * and findSimilar falls back to the country passed in. getDefaultCountry tries the IP info
 * country, then the network country, then the locale country. If none of those matches an entry,
 * it takes the first entry in the list, or a mock entry when the list is empty. matches parses the
 * number through PhoneUtil and checks it against the region's calling code and number type.
 */
package app.repository.impl

import android.app.Application
import app.repository.CountryRepository
import app.util.equalsIgnoreCase
import app.util.getNetworkCountry
import com.google.i18n.phonenumbers.NumberParseException
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.getMockCountryInfo
import java.util.Locale
import app.phone.PhoneUtil

abstract class CountryInfoProvider(
    val application: Application,
    val phoneUtil: PhoneUtil,
    val ipInfoRepository: IpInfoRepositoryImpl,
    val countryInfoList: List<CountryInfo>,
) : CountryRepository {

    /**
     * True only with two or more entries, and isLocationKnown returns this value unchanged.
     */
    val hasMultipleCountries: Boolean = countryInfoList.size > 1

    override fun findCountryByCode(regionCode: String): CountryInfo {
        // Matching ignores case, so "us" finds "US", and an unknown code gives the default country
        // instead of null.
        return countryInfoList.firstOrNull { it.regionCode.equalsIgnoreCase(regionCode) }
            ?: getDefaultCountry()
    }

    override fun getCountries(): List<CountryInfo> {
        return countryInfoList
    }

    override fun matches(regionCode: String, cleanPhoneWithPlus: String): Boolean {
        val number = try {
            phoneUtil.parse(cleanPhoneWithPlus, regionCode)
        } catch (e: NumberParseException) {
            // A number that cannot be parsed for this region simply does not match.
            return false
        }

        val countryCode = number.countryCode

        when (val metadata = phoneUtil.getMetadataForRegionOrCallingCode(countryCode, regionCode)) {
            null -> {
                return false
            }
            else -> {
                // "001" is the region code of non-geographic numbers
                if ("001" != regionCode) {
                    // A region with no metadata throws here, while an unparseable number only
                    // returns false.
                    val expectedCountryCode: Int = phoneUtil.getMetadataForRegion(regionCode)?.countryCode
                        ?: throw IllegalArgumentException("Invalid region code: $regionCode")
                    if (countryCode != expectedCountryCode) {
                        return false
                    }
                }

                // Any number type except the one returned as 12 counts as a match.
                return if (phoneUtil.getNumberType(metadata, PhoneUtil.getNationalSignificantNumber(number)) != 12) {
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun getDefaultCountry(): CountryInfo {
        val ipInfo = ipInfoRepository.getNotificationFlow()

        // Country from the IP info, then from the network, then from the default locale
        val countryCode =
            ipInfo?.countryCode?.ifBlank { null }
                ?: getNetworkCountry(application)?.ifBlank { null }
                ?: Locale.getDefault().country.ifBlank { null }

        return countryInfoList.firstOrNull {
            it.regionCode.equals(countryCode, ignoreCase = true)
        } ?: countryInfoList.firstOrNull() ?: getMockCountryInfo()
    }

    override fun isLocationKnown(): Boolean {
        return hasMultipleCountries
    }

    override fun findSimilar(oldCountryInfo: CountryInfo, cleanInputPhoneWithPlus: String): CountryInfo {
        return runCatching {
            // The number is parsed with no default region, so it must carry its own calling code,
            // and any exception from parsing or lookup keeps oldCountryInfo.
            phoneUtil.getRegionCodeForNumber(phoneUtil.parse(cleanInputPhoneWithPlus, null))
        }.mapCatching { regionCode ->
            findCountryByCode(regionCode)
        }.getOrDefault(oldCountryInfo)
    }
}
