/*
 * Records each server chat message into a 32-entry ring buffer and turns stored messages into Hex
 * iotas on request. Nothing is logged until init has registered the chat listener. getLog converts
 * every entry against one shared current instant, while getLast converts only the newest and
 * yields a single null iota when the log is empty.
 */
package garvebex.hexpose.utils

import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota
import at.petrak.hexcasting.api.casting.iota.NullIota
import garvebex.hexpose.iotas.TextIota
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents
import net.minecraft.class_2561
import java.time.Duration
import java.time.Instant
import kotlin.math.floor

object ChatHandler {
	fun init() {
		ServerMessageEvents.CHAT_MESSAGE.register { message, sender, _ ->
			chatLog.add(Message(sender.method_5477(), message.method_46291(), message.method_44864()))
		}
	}

	fun getLog(): List<Iota> {
		// Taking the instant once makes every age in the list measured from the same moment.
		val now = Instant.now()
		return chatLog.buffer().map { ListIota(it.intoHex(now)) }
	}

	fun getLast(): List<Iota> {
		val message = chatLog.last()
		if (message != null)
			return message.intoHex(Instant.now())
		return listOf(NullIota())
	}

	private val chatLog = RingBuffer<Message>(32)
	private data class Message(val sender: class_2561, val message: class_2561, val timestamp: Instant) {
		// Duration.between(now, timestamp) is negative for past messages, so dividing by -50 gives
		// a positive age: 120 ms old becomes 2.4, floored to 2 ticks.
		fun intoHex(now: Instant): List<Iota> {
			return listOf(
				TextIota(sender),
				TextIota(message),
				// age of the message in game ticks (50 ms each)
				DoubleIota(floor(Duration.between(now, timestamp).toMillis() / -50.0))
			)
		}
	}
}
