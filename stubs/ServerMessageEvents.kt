// Stand-in for Fabric API's server message events: only the chat message event.
package net.fabricmc.fabric.api.message.v1

import net.minecraft.class_2556
import net.minecraft.class_3222
import net.minecraft.class_7471

object ServerMessageEvents {
	val CHAT_MESSAGE = Event()

	fun interface ChatMessage {
		fun onChatMessage(message: class_7471, sender: class_3222, params: class_2556.class_7602)
	}

	/** Holds the registered listeners; its invoker calls each of them in order. */
	class Event {
		private val listeners = mutableListOf<ChatMessage>()

		fun register(listener: ChatMessage) {
			listeners += listener
		}

		fun invoker() =
			ChatMessage { message, sender, params -> listeners.forEach { it.onChatMessage(message, sender, params) } }
	}
}
