// Stand-in for the Minecraft classes that the mod calls, under their intermediary names: plain
// values, no world and no registries.
package net.minecraft

import java.time.Instant

/** Text: a plain string here. */
open class class_2561(protected var string: String) {
	override fun toString() =
		string

	override fun equals(other: Any?) =
		other is class_2561 && other.string == string

	override fun hashCode() =
		string.hashCode()

	companion object {
		/** An empty mutable text. */
		fun method_43473() =
			class_5250("")

		/** A text holding the given string. */
		fun method_30163(string: String): class_2561 =
			class_5250(string)
	}
}

/** MutableText: a text that others are appended to. */
class class_5250(string: String) : class_2561(string) {
	fun method_10852(text: class_2561): class_5250 =
		apply { string += text }
}

/** Vec3d: x, y and z. */
data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double) {
	override fun toString() =
		"($field_1352, $field_1351, $field_1350)"
}

/** BlockPos: the integer coordinates of a block. */
data class class_2338(val x: Int, val y: Int, val z: Int)

/** SignedMessage: a chat message's content and the instant it was sent. */
class class_7471(private val content: class_2561, private val timestamp: Instant) {
	fun method_46291() =
		content

	fun method_44864() =
		timestamp
}

/** ServerPlayerEntity: only its name. */
class class_3222(private val name: class_2561) {
	fun method_5477() =
		name
}

/** MessageType, whose Parameters go along with each chat message. */
class class_2556 {
	class class_7602
}
