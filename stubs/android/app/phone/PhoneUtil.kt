package app.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Stand-in for the app's obfuscated copy of libphonenumber's PhoneNumberUtil (also named
 * `phone.PhoneUtil`): the members the country repositories call, handed on to the real library.
 * The library keeps its region metadata to itself, so [Metadata] carries what the callers read.
 * [getNumberType] answers the type's ordinal, 12 for a number of no known type.
 */
class PhoneUtil(private val util: PhoneNumberUtil) {

    class Metadata(val regionCode: String, val countryCode: Int)

    fun parse(number: CharSequence, regionCode: String?): PhoneNumber = util.parse(number, regionCode)

    fun getRegionCodeForNumber(number: PhoneNumber): String = util.getRegionCodeForNumber(number)

    fun getMetadataForRegion(regionCode: String): Metadata? =
        regionCode.uppercase().takeIf { it in util.supportedRegions }?.let { Metadata(it, util.getCountryCodeForRegion(it)) }

    fun getMetadataForRegionOrCallingCode(countryCode: Int, regionCode: String): Metadata? =
        if (regionCode == "001") countryCode.takeIf { it in util.supportedGlobalNetworkCallingCodes }?.let { Metadata(regionCode, it) }
        else getMetadataForRegion(regionCode)

    fun getNumberType(metadata: Metadata, nationalSignificantNumber: String): Int {
        val number = PhoneNumber().setCountryCode(metadata.countryCode).setNationalNumber(nationalSignificantNumber.toLongOrNull() ?: 0L)
        val type = util.getNumberType(number)
        return if (type == PhoneNumberUtil.PhoneNumberType.UNKNOWN) 12 else type.ordinal
    }

    companion object {
        @JvmStatic
        fun getNationalSignificantNumber(number: PhoneNumber): String = PhoneNumberUtil.getInstance().getNationalSignificantNumber(number)
    }
}
