/*
 * Pairs a display name with an ordered list of tech info items.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper

data class TechInfoCategory(
    val name: TextWrapper,
    val techInfoItems: List<TechInfoItem>
)
