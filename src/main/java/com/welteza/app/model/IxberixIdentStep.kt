/*
 * Identification steps keyed by numeric id; getById returns STEP_1 both for null and for an
 * unknown id such as 3.
 */
package com.welteza.app.model

enum class IxberixIdentStep(val id: Int) {

    STEP_1(1),
    STEP_2(2);

    companion object {
        private val default = STEP_1

        fun getById(id: Int?): IxberixIdentStep {
            if (id == null) return default
            return values().find { it.id == id } ?: default
        }
    }
}
