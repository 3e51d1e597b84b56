/*
 * Models one tech info row as a sealed hierarchy, so a `when` over Special, Changeable and
 * Informative can be exhaustive. Every kind exposes a name, a value and an optional livechat entry
 * through the abstract properties.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

sealed class TechInfoItem {
    abstract val value: TextWrapper
    abstract val name: TextWrapper
    abstract val livechatEntry: LivechatEntry?

    data class Special(
        override val name: TextWrapper,
        override val value: TextWrapper,
        override val livechatEntry: LivechatEntry? = null,
        val specialId: String,
        val payload: Any? = null
    ) : TechInfoItem()

    /**
     * A row that carries a checked state and a navigation command. As a data class it is
     * immutable, so isChecked changes only by copying.
     */
    data class Changeable(
        override val name: TextWrapper,
        override val value: TextWrapper,
        override val livechatEntry: LivechatEntry? = null,
        val isChecked: Boolean,
        val navCmd: NavCmd
    ) : TechInfoItem()

    data class Informative(
        override val name: TextWrapper,
        override val value: TextWrapper,
        override val livechatEntry: LivechatEntry? = null
    ) : TechInfoItem()
}
