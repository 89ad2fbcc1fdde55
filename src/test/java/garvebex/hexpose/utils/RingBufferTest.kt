/*
 * Checks that RingBuffer keeps only its newest items, up to its capacity, and that clearing it
 * empties it.
 */
package garvebex.hexpose.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class RingBufferTest {
	@Test
	fun keepsTheNewestItemsUpToItsCapacity() {
		val ring = RingBuffer<Int>(2)
		// Adding 3 to a full buffer of two pushes out 1.
		listOf(1, 2, 3).forEach(ring::add)
		assertEquals(listOf(2, 3), ring.buffer())
		assertEquals(3, ring.last())
		assertEquals(2, ring.size())
		ring.clear()
		assertEquals(0, ring.size())
		// With nothing stored, last() gives null.
		assertNull(ring.last())
	}
}
