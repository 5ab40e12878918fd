/*
 * Checks that ThreadLocalRandomProvider keeps one Random per thread, and checks the package's bit
 * and range helpers with worked values.
 */
package app.random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class RandomTest {
    @Test
    fun eachThreadHasItsOwnRandom() {
        val provider = ThreadLocalRandomProvider()
        val mine = provider.getRandom()
        assertSame(mine, provider.getRandom())
        var other: java.util.Random? = null
        Thread { other = provider.getRandom() }.apply { start(); join() }
        assertNotSame(mine, other)
        assertEquals(0, provider.nextBits(0))
        // Zero bits yields 0, and nextBits(3) must fit in three bits, so shifting those out leaves
        // 0 on every one of 100 draws.
        repeat(100) { assertEquals(0, provider.nextBits(3) ushr 3) }
    }

    @Test
    fun rangeHelpers() {
        // 0x12345678 has 0x12 in its top 8 bits, floorLog2(10) is 3 since 8 ≤ 10 < 16, and 2^25 in
        // the high part with a zero low part is half the range, 0.5.
        assertEquals(0x12, 0x12345678.takeUpperBits(8))
        assertEquals(0, 0x12345678.takeUpperBits(0))
        assertEquals(3, floorLog2(10))
        assertEquals(0.5, combineToDouble(1 shl 25, 0), 0.0)
        // Ranges are half-open, so equal bounds are already empty; reversed bounds and a NaN bound
        // are rejected too.
        assertEquals("Random range is empty: [5, 5).", assertThrows(IllegalArgumentException::class.java) { checkRange(5, 5) }.message)
        assertThrows(IllegalArgumentException::class.java) { checkRange(2L, 1L) }
        assertThrows(IllegalArgumentException::class.java) { checkRange(0.0, Double.NaN) }
    }
}
