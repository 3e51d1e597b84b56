/*
 * Serializable banner section: id, optional link, banners, title, weight and display format.
 */
package com.welteza.app.model

import app.model2.BannerFormat
import java.io.Serializable

data class MainBanners(
    val id: String,
    val link: Link?,
    val list: List<Banner>,
    val title: String,
    val weight: Int,
    val viewFormat: BannerFormat
) : Serializable
