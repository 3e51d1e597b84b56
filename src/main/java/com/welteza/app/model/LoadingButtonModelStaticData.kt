/*
 * Optional button styling; by default the left icon is hidden and every resource id is null.
 */
package com.welteza.app.model

data class LoadingButtonModelStaticData(
    val leftIconIsVisible: Boolean = false,
    val textColorAnyResId: Int? = null,
    val backgroundTintAnyResId: Int? = null,
    val progressBarColorAnyResId: Int? = null,
)
