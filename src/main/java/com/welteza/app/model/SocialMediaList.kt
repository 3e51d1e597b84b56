package com.welteza.app.model

import com.welteza.app.bet.R

/**
 * The apps the share dialog offers a direct button for, in order of preference; only installed ones
 * are shown. WhatsApp gets the video, since it does not play GIF files.
 */
val socialMediaList: List<SocialMedia> = listOf(
    SocialMedia(R.string.social_media_name_telegram, R.drawable.ic_share, "org.telegram.messenger", false),
    SocialMedia(R.string.social_media_name_whatsapp, R.drawable.ic_share, "com.whatsapp", true),
    SocialMedia(R.string.social_media_name_viber, R.drawable.ic_share, "com.viber.voip", false),
)
