/*
 * Hand-written Sequence helpers. map wraps a sequence in a TransformingSequence, which
 * filterNotNull can then wrap in a FilteringSequence. joinToString and toList walk any sequence
 * once through its iterator.
 */
@file:JvmName("p_2")

package m10

import kotlin.text.i_2

fun TransformingSequence<*, *>.filterNotNull(): FilteringSequence<*> {
    // sendWhen = false keeps only the elements for which the predicate is false
    val block = FilteringSequence<Any?>(
        this,
        false,
        { it == null }
    )
    return block
}

fun Sequence<*>.joinToString(
    separator: String
): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append("")
    var i = 0
    val iterator = iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        // The pre-increment counts elements, so the separator goes before every element except the
        // first; for a, b, c it is written twice.
        if (++i > 1) {
            stringBuilder.append(separator)
        }
        i_2.a(stringBuilder, element, null)
    }
    stringBuilder.append("")
    val compute = stringBuilder.toString()
    val compute2 = compute
    return compute2
}

fun Sequence<*>.map(
    transform: (Any?) -> Any?
): TransformingSequence<*, *> {
    val sequence = TransformingSequence<Any?, Any?>(this, transform)
    return sequence
}

fun <T> Sequence<T>.toList(): List<T> {
    val value = iterator()
    // Zero or one element returns emptyList or listOf before any ArrayList is created.
    if (!value.hasNext()) {
        return emptyList()
    }
    val code = value.next()
    if (!value.hasNext()) {
        return listOf(code)
    }
    val safeParser = ArrayList<T>()
    safeParser.add(code)
    // A do-while fits here because the check above already found a second element; for three
    // elements the loop adds the second and third.
    do {
        safeParser.add(value.next())
    } while (value.hasNext())
    return safeParser
}
