/*
 * A serializable update description holding a header, a bulleted or numbered list and a footer,
 * each with its own display params: where it is shown, alignment, weight and text format. Each
 * enum's fromServerKey lowercases a server string and falls back to a fixed value on null or
 * unknown keys. default builds a description with empty content and default params throughout.
 */
package com.welteza.app.model

import java.io.Serializable

data class UpdateDescription(
    /**
     * список описаний.
     * Значение - список строк которые отобразим как пункты
     */
    val list: List,
    /**
     * верхний заголовок
     */
    val header: Header,
    /**
     * нижний футер
     */
    val footer: Footer
) : Serializable {
    /**
     * Display settings shared by the header, list and footer blocks.
     */
    data class Params(
        val showIn: ShowIn,
        val gravity: Gravity,
        val typeface: Typeface,
        val textType: TextType
    ) : Serializable {
        companion object {
            /**
             * Shown everywhere, start-aligned, normal weight and plain text, the same values the
             * fromServerKey fallbacks return.
             */
            val default = Params(ShowIn.EVERYWHERE, Gravity.START, Typeface.NORMAL, TextType.PLAIN_TEXT)
        }
    }
    /**
     * This nested class is named List, so inside UpdateDescription the standard list type has to
     * be written as kotlin.collections.List, as in content below.
     */
    data class List(
        /**
         * параметры
         */
        val params: Params,
        /**
         * формат списка
         */
        val format: ListFormat,
        /**
         * Значение - список строк которые отобразим как пункты
         */
        val content: Map<String, kotlin.collections.List<String>>
    ) : Serializable {
        enum class ListFormat {
            BULLET,
            NUMBER,
            NUMBER_WITH_PARENTHESIS
            ;

            companion object {
                fun fromServerKey(serverKey: String?): ListFormat {
                    // Lowercasing makes matching case-insensitive. For example, "NUMBER_2" becomes
                    // "number_2" and maps to NUMBER_WITH_PARENTHESIS, while null or unknown keys
                    // give BULLET.
                    return when(serverKey?.lowercase()) {
                        "bullet" -> BULLET
                        "number" -> NUMBER
                        "number_2", "number_with_parenthesis" -> NUMBER_WITH_PARENTHESIS
                        else -> BULLET
                    }
                }
            }
        }
    }
    /**
     * Content may be null here, unlike the list's non-null map, so readers must handle both null
     * and empty.
     */
    data class Header(
        /**
         * параметры
         */
        val params: Params,
        /**
         * контент для заголовка
         */
        val content: Map<String, String>?
    ) : Serializable

    /**
     * Like Header, the content may be null, and default supplies an empty map instead.
     */
    data class Footer(
        /**
         * параметры
         */
        val params: Params,
        /**
         * контент для футера
         */
        val content: Map<String, String>?
    ) : Serializable

    /**
     * Как форматировать строку.
     */
    enum class TextType {
        PLAIN_TEXT,
        HTML
        ;

        companion object {
            /**
             * Null, empty or unrecognized keys give PLAIN_TEXT, so a value is always returned.
             */
            fun fromServerKey(serverKey: String?): TextType {
                return when(serverKey?.lowercase()) {
                    "plain_text" -> PLAIN_TEXT
                    "html" -> HTML
                    else -> PLAIN_TEXT
                }
            }
        }
    }

    //ЛОГИКА РАБОТЫ:
    //Мы можем задать 3 следующих значения:
    //1. Исключительно на экране со списком апдейтов.
    //2. Исключительно на диалоге об апдейте.
    //3. Везде.
    enum class ShowIn {
        /**
         * Unknown keys fall back to EVERYWHERE, so an unrecognized value shows the block on both
         * the dialog and the screen.
         */
        ONLY_UPDATE_DIALOG,
        ONLY_UPDATE_SCREEN,
        EVERYWHERE
        ;

        companion object {
            fun fromServerKey(serverKey: String?): ShowIn {
                return when(serverKey?.lowercase()) {
                    "only_update_dialog" -> ONLY_UPDATE_DIALOG
                    "only_update_screen" -> ONLY_UPDATE_SCREEN
                    "everywhere" -> EVERYWHERE
                    else -> EVERYWHERE
                }
            }
        }
    }
    enum class Gravity {
        START,
        CENTER,
        END
        ;

        companion object {
            fun fromServerKey(serverKey: String?): Gravity {
                // "left" and "right" are accepted as aliases for START and END, and anything else
                // becomes START.
                return when(serverKey?.lowercase()) {
                    "start", "left" -> START
                    "center" -> CENTER
                    "end", "right" -> END
                    else -> START
                }
            }
        }
    }

    enum class Typeface {
        NORMAL,
        MEDIUM,
        BOLD
        ;

        companion object {
            fun fromServerKey(serverKey: String?): Typeface {
                // "Bold" matches through lowercasing, and unknown weights give NORMAL.
                return when(serverKey?.lowercase()) {
                    "normal" -> NORMAL
                    "medium" -> MEDIUM
                    "bold" -> BOLD
                    else -> NORMAL
                }
            }
        }
    }

    companion object {
        /**
         * Uses bullet format, empty header, list and footer content, and Params.default for every
         * block.
         */
        val default = UpdateDescription(List(Params.default, List.ListFormat.BULLET, emptyMap()), Header(Params.default, emptyMap()), Footer(Params.default, emptyMap()))
    }
}
