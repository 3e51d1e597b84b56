/*
 * Identification problem states; only NEED_IDENT reports a problem.
 */
package com.welteza.app.model

enum class IdentProblemState(val hasProblem: Boolean, val needAttention: Boolean) {
    NOT(false, false),
    NEED_IDENT(true, true),
    EXPIRED_PASSPORT(false, true);
}
