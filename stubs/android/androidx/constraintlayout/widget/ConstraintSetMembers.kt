// Stand-in for the obfuscated ConstraintSet members that the code calls: f(layout) copies the
// layout's constraints (clone), b(layout) applies them (applyTo).
package androidx.constraintlayout.widget

fun ConstraintSet.f(layout: ConstraintLayout) = clone(layout)

fun ConstraintSet.b(layout: ConstraintLayout) = applyTo(layout)
