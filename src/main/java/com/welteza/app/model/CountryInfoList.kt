package com.welteza.app.model

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** Every region that the phone-number library knows: its flag, English name and calling code with its "+" ("+7"). */
val fullCountryInfoList: List<CountryInfo> by lazy {
    val phoneUtil = PhoneNumberUtil.getInstance()
    phoneUtil.supportedRegions.sorted().map { region ->
        CountryInfo(
            flagSymbol = region.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString(""),
            commonName = Locale("", region).getDisplayCountry(Locale.ENGLISH),
            countryCode = "+" + phoneUtil.getCountryCodeForRegion(region),
            nativeName = null,
            regionCode = region,
            cityCodes = emptyList(),
        )
    }
}

/** The country used when no configured country fits: no name, code or prefix. */
val mockCountryInfo: CountryInfo get() = getMockCountryInfo()

@JvmName("createMockCountryInfo")
fun getMockCountryInfo(): CountryInfo = CountryInfo("", "", "", null, "", emptyList())
