/*
 * Checks that starting the mods through its entrypoint makes ChatHandler record chat: the last
 * entry is a null iota until a message arrives, each entry prints as sender, text and a number,
 * and the log keeps only the newest 32.
 */
package garvebex.hexpose.utils

import at.petrak.hexcasting.api.casting.iota.NullIota
import host.chat
import host.loadMods
import java.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ChatHandlerTest {
	private fun ago(millis: Long) =
		Instant.now().minusMillis(millis)

	@Test
	fun theStartedModLogsTheNewestChatMessages() {
		loadMods()
		assertEquals(listOf(NullIota()), ChatHandler.getLast())
		// The third value follows the age passed in: 120 ms ago prints 2.0 and 60 ms ago prints
		// 1.0.
		chat("Alice", "hello", ago(120))
		chat("Bob", "hi", ago(60))
		assertEquals("[[Alice, hello, 2.0], [Bob, hi, 1.0]]", ChatHandler.getLog().toString())
		assertEquals("[Bob, hi, 1.0]", ChatHandler.getLast().toString())
		// Thirty-five messages in all, so the newest 32 stay: Alice, Bob and Carol 0 drop out and
		// Carol 1 is first.
		repeat(33) { chat("Carol", "$it", ago(60)) }
		assertEquals(32, ChatHandler.getLog().size)
		assertEquals("[Carol, 1, 1.0]", ChatHandler.getLog()[0].toString())
	}
}
