/*
 * Checks that mergeText joins texts in list order and gives the empty text for an empty list.
 */
package garvebex.hexpose.utils

import net.minecraft.class_2561
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TextUtilsTest {
	@Test
	fun mergeTextJoinsThePiecesInOrder() =
		assertEquals("ab c", listOf("a", "b", " c").map { class_2561.method_30163(it) }.mergeText().toString())

	@Test
	fun mergeTextOfNothingIsTheEmptyText() =
		assertEquals(class_2561.method_43473(), emptyList<class_2561>().mergeText())
}
