/*
 * Copies a collection's elements into an array by walking its iterator, without relying on size()
 * matching the number of elements the iterator returns. The untyped form starts with size() slots.
 * The typed form reuses the caller's array when it is large enough, and otherwise makes a new
 * array of the same component type. Both grow by half when the iterator outlasts the array and
 * trim when it ends early.
 */
package app.reflect

val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?>
{
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val r = this.iterator()

    if (!r.hasNext()) return EMPTY_ARRAY
    var array = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        array[i++] = r.next()
        if (i >= array.size) {
            if (!r.hasNext()) return array
            // grow by half again, capped just below Int.MAX_VALUE
            var length = (i * 3 + 1) ushr 1
            // If i*3+1 overflows, the shifted value is at most i, so the length jumps to the cap
            // instead; with no overflow, i=10 gives 15.
            if (length <= i) {
                if (i >= Int.MAX_VALUE - 5) throw OutOfMemoryError()
                length = Int.MAX_VALUE - 5
            }
            array = array.copyOf(length)
        } else if (!r.hasNext()) {
            return array.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
    val size = this.size
    if (size == 0) {
        // An empty collection marks the caller's array as empty by nulling its first slot.
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val r = this.iterator()
    if (!r.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }

    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array::class.java.componentType as Class<*>, size
    ) as Array<T>

    var i = 0
    while (true) {
        result[i++] = r.next() as T
        if (i >= result.size) {
            if (!r.hasNext()) return result
            // grow by half again, capped just below Int.MAX_VALUE
            var length = (i * 3 + 1) ushr 1
            if (length <= i) {
                if (i >= Int.MAX_VALUE - 5) throw OutOfMemoryError()
                length = Int.MAX_VALUE - 5
            }
            result = result.copyOf(length) as Array<T>
        } else if (!r.hasNext()) {
            if (result === array) {
                // mark the end of the elements in the caller's array
                result[i] = null as T
                return result
            }
            return result.copyOf(i) as Array<T>
        }
    }
}
