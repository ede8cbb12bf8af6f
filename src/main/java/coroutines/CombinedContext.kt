/*
 * Holds a coroutine context as a left-leaning chain in which each node adds one element to the
 * context on its left. Lookups check this node's element first and then move leftward, fold visits
 * the leftmost element first, and minusKey rebuilds only the part of the chain above the removed
 * element, reusing everything to its left.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: CoroutineContext.Element
) : CoroutineContext , Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two contexts are equal when they hold the same count and every element of this one is
        // found under its key in the other, whatever the order.
        if (other is CombinedContext && other.size() == size()) {
            var cur = this
            while (true) {
                if (!other.contains(cur.element)) return false
                val next = cur.left
                if (next is CombinedContext) {
                    cur = next
                } else {
                    return other.contains(next as CoroutineContext.Element)
                }
            }
        }
        return false
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * For ((A, B), C), removing B's key gives (A, C) and reuses A; a key that matches nothing
     * returns this same node.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    fun size(): Int {
        var cur = this
        // Starts at 2 because this node's element and its left side each count as at least one;
        // ((A, B), C) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Because fold works from the left, the text lists elements leftmost first, e.g. "[A, B, C]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
