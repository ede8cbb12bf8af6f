/*
 * Plain JUnit tests, without Android, for the app's small runtime helpers. They cover the null
 * checks and their messages, substringAfterLast, and the collection-to-array copy. They also cover
 * CombinedContext's lookup, fold, key removal and order-free equality, PropertyReference's
 * equality, hash and text, and AppInfo's generated members with its case-insensitive name order.
 */
package com.pelritor

import app.NotNullFailure
import app.model.AppInfo
import app.model.KDeclarationContainer
import app.reflect.EMPTY_ARRAY
import app.reflect.NullChecks
import app.reflect.PropertyReference
import app.reflect.toArray
import app.text.StringsKt
import app.update.AppNameComparator
import coroutines.CombinedContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HelpersTest {
    @Test
    fun nullChecks() {
        assertTrue(NullChecks.areEqual(null, null))
        assertFalse(NullChecks.areEqual(null, "a"))
        assertTrue(NullChecks.areEqual("a", "a"))
        // checkNotNull appends " must not be null" to the given name, and the top stack frame lies
        // outside NullChecks, so the trace points at the caller.
        val state = assertThrows(IllegalStateException::class.java) { NullChecks.checkNotNull(null, "value") }
        assertEquals("value must not be null", state.message)
        assertNotEquals(NullChecks::class.java.name, state.stackTrace[0].className)
        assertThrows(NotNullFailure::class.java) { NullChecks.throwNpe() }
        // A null for the non-null third parameter fails before any substring work, and the message
        // names the method and the parameter.
        val parameter = assertThrows(IllegalArgumentException::class.java) { StringsKt.substringAfterLast("a", '.', null, 0) }
        assertEquals("Parameter specified as non-null is null: method app.text.StringsKt.substringAfterLast, parameter missingDelimiterValue", parameter.message)
    }

    @Test
    fun substringAfterLast() {
        // With 2 as the last argument, a missing delimiter gives back the input ("abc"). With 0,
        // the given value "none" is used instead.
        assertEquals("kt", StringsKt.substringAfterLast("a.b.kt", '.', null, 2))
        // A trailing delimiter yields the empty string, not the input.
        assertEquals("", StringsKt.substringAfterLast("a.b.", '.', null, 2))
        assertEquals("abc", StringsKt.substringAfterLast("abc", '.', null, 2))
        assertEquals("none", StringsKt.substringAfterLast("abc", '.', "none", 0))
    }

    /** A collection whose size says other than its iterator. */
    private fun sized(size: Int, vararg items: String) = object : AbstractCollection<String>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun toArrayGrowsAndTrims() {
        // Empty input returns the shared EMPTY_ARRAY instance, not a new array.
        assertSame(EMPTY_ARRAY, emptyList<String>().toArray())
        // The reported size is only a hint: size 2 with four items grows the result to four, and
        // size 3 with one item trims it to one.
        assertArrayEquals(arrayOf("a", "b", "c", "d"), sized(2, "a", "b", "c", "d").toArray())
        assertArrayEquals(arrayOf("a"), sized(3, "a").toArray())

        // A big enough array is filled in place and returned. The slot right after the last item
        // becomes null, and later slots keep their value, here "x" at index 3.
        val given = arrayOf<String?>("x", "x", "x", "x")
        assertSame(given, listOf("a", "b").toArray(given))
        assertArrayEquals(arrayOf("a", "b", null, "x"), given)
        // A too-small array is replaced by a new one of the same component type, String here,
        // sized to all three items.
        val grown = sized(1, "a", "b", "c").toArray(arrayOfNulls<String>(0))
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
        assertEquals(String::class.java, grown.javaClass.componentType)
        // Size 3 with one item and a two-slot array: only the first element is checked.
        assertArrayEquals(arrayOf("a"), sized(3, "a").toArray(arrayOfNulls<String>(2)).copyOf(1))
        // Even empty input nulls the first slot of the given array.
        assertNull(emptyList<String>().toArray(arrayOf<String?>("x"))[0])
    }

    private class Element(override val key: CoroutineContext.Key<*>, val name: String) : CoroutineContext.Element {
        override fun toString() = name
    }

    private object KeyA : CoroutineContext.Key<Element>
    private object KeyB : CoroutineContext.Key<Element>
    private object KeyC : CoroutineContext.Key<Element>

    @Test
    fun combinedContext() {
        val a = Element(KeyA, "a")
        val b = Element(KeyB, "b")
        val c = Element(KeyC, "c")
        /**
         * abc nests as ((a, b), c), and fold and toString visit the innermost element first,
         * giving "abc" and "[a, b, c]".
         */
        val abc = CombinedContext(CombinedContext(a, b), c)
        assertSame(b, abc[KeyB])
        assertEquals("abc", abc.fold("") { acc, element -> acc + element })
        assertEquals(3, abc.size())
        assertEquals("[a, b, c]", abc.toString())
        /**
         * Removing the middle key rebuilds the context without it. From a pair it leaves the bare
         * element a, an absent key returns the same instance, and an element without its own key
         * gives EmptyCoroutineContext.
         */
        assertEquals(CombinedContext(a, c), abc.minusKey(KeyB))
        assertSame(a, CombinedContext(a, b).minusKey(KeyB))
        assertSame(abc, abc.minusKey(object : CoroutineContext.Key<Element> {}))
        assertSame(EmptyCoroutineContext, a.minusKey(KeyA))
        /**
         * Equality ignores nesting order: ((c, b), a) equals ((a, b), c) with the same hash, but a
         * context lacking c differs.
         */
        val cba = CombinedContext(CombinedContext(c, b), a)
        assertEquals(cba, abc)
        assertEquals(cba.hashCode(), abc.hashCode())
        assertNotEquals(CombinedContext(a, b), abc)
    }

    private object Owner : KDeclarationContainer

    @Test
    fun propertyReference() {
        // Equality takes the owner, name and signature, and changing either the name or the
        // signature breaks it.
        val name = PropertyReference(Owner, "name", "getName()Ljava/lang/String;")
        assertEquals(PropertyReference(Owner, "name", "getName()Ljava/lang/String;"), name)
        assertNotEquals(PropertyReference(Owner, "size", "getName()Ljava/lang/String;"), name)
        assertNotEquals(PropertyReference(Owner, "name", "getSize()I"), name)
        // The hash folds owner, then name, then signature with the factor 31.
        assertEquals(
            (Owner.hashCode() * 31 + "name".hashCode()) * 31 + "getName()Ljava/lang/String;".hashCode(),
            name.hashCode()
        )
        assertEquals("property name (Kotlin reflection is not available)", name.toString())
    }

    /**
     * Builds an AppInfo with only its name set, leaving every other field at its default.
     */
    private fun app(name: String?) = AppInfo().also { it.appName = name }

    @Test
    fun appInfoAndItsOrder() {
        // Two blank AppInfos are equal and hash to 0, so every default field contributes nothing.
        assertEquals(AppInfo(), AppInfo())
        assertEquals(0, AppInfo().hashCode())
        assertNotEquals(app("WeChat"), AppInfo())
        assertEquals(
            "AppInfo(appName=WeChat, icon=null, packageName=null, size=null, versionCode=0, versionName=null)",
            app("WeChat").toString()
        )
        // The order ignores case: the name starting with capital W lands between the names
        // starting with lowercase b and x, although W precedes b by code point.
        val sorted = mutableListOf(app("xender"), app("WeChat"), app("baidu Map"))
        sorted.sortWith(AppNameComparator.INSTANCE)
        assertEquals(listOf("baidu Map", "WeChat", "xender"), sorted.map { it.appName })
        // A null name throws instead of sorting first or last.
        assertThrows(NullPointerException::class.java) { AppNameComparator.INSTANCE.compare(app(null), app("a")) }
    }
}
