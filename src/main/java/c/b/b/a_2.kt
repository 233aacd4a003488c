@file:JvmName("a_2")

package c.b.b

/** Empty */
private val emptyArray = arrayOfNulls<Any?>(0)

/**
 * Copies the elements into a new array, driven by the iterator rather than by size, so a
 * collection whose size changes while being copied still works: the array grows if there are more
 * elements and is trimmed if there are fewer.
 */
fun Collection<*>.a(): Array<Any?> {
    val size = size
    if (size == 0) {
        return emptyArray
    }
    val iterator: Iterator<*> = iterator()
    if (!iterator.hasNext()) return emptyArray
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i] = iterator.next()
        if (++i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about half, e.g. i = 10 gives 31 ushr 1 = 15. If i * 3 + 1 overflows, the
            // result can fall to i or below, which the next check catches.
            var newLen = (i * 3 + 1).ushr(1)
            if (newLen <= i) {
                // overflow
                if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newLen = Integer.MAX_VALUE - 2
            }
            result = result.copyOf(newLen)
        } else {
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

fun Collection<*>.a(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator: Iterator<*> = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var result: Array<Any?> = when {
        size <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i] = iterator.next()
        if (++i >= result.size) {
            if (!iterator.hasNext()) return result
            var newLen = (i * 3 + 1).ushr(1)
            if (newLen <= i) {
                // overflow
                if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newLen = Integer.MAX_VALUE - 2
            }
            result = result.copyOf(newLen)
        } else {
            if (!iterator.hasNext()) {
                return if (result === array) {
                    // When the caller's array is reused, the slot after the last element is set to
                    // null so readers can tell where the contents end.
                    array[i] = null
                    array
                } else {
                    result.copyOf(i)
                }
            }
        }
    }
}
