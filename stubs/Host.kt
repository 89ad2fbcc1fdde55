// Example host: plays the server with Fabric Loader, Fabric API and Hex Casting. It starts the
// mod as the loader does, then takes one command a line from standard input.
package host

import com.google.gson.JsonParser
import garvebex.hexpose.utils.ChatHandler
import garvebex.hexpose.utils.DDAUtils
import garvebex.hexpose.utils.mergeText
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2556
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_7471
import java.time.Instant
import kotlin.math.abs
import kotlin.math.floor

/** Creates each "main" entrypoint that fabric.mod.json names and calls its onInitialize(). */
fun loadMods() =
	JsonParser.parseReader(ModInitializer::class.java.getResourceAsStream("/fabric.mod.json")!!.reader())
		.asJsonObject.getAsJsonObject("entrypoints").getAsJsonArray("main")
		.forEach { (Class.forName(it.asString).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize() }

/** Fires a chat message from the named player. */
fun chat(name: String, text: String, sent: Instant = Instant.now()) =
	ServerMessageEvents.CHAT_MESSAGE.invoker()
		.onChatMessage(class_7471(class_2561.method_30163(text), sent), class_3222(class_2561.method_30163(name)), class_2556.class_7602())

fun main() {
	loadMods()
	val solid = mutableSetOf<class_2338>()
	generateSequence(::readLine).forEach { line ->
		val words = line.split(" ")
		val numbers = words.drop(1).mapNotNull { it.toDoubleOrNull() }
		when (words[0]) {
			"log" -> println(ChatHandler.getLog())
			"last" -> println(ChatHandler.getLast())
			"block" -> solid += class_2338(numbers[0].toInt(), numbers[1].toInt(), numbers[2].toInt())
			"merge" -> println(line.substringAfter(' ').split('|').map { class_2561.method_30163(it) }.mergeText())
			"ray" -> {
				val position = class_243(numbers[0], numbers[1], numbers[2])
				val direction = class_243(numbers[3], numbers[4], numbers[5])
				val start = listOf(position.field_1352, position.field_1351, position.field_1350).map { floor(it).toInt() }
				val outside = { (x, y, z): class_2338 -> listOf(x - start[0], y - start[1], z - start[2]).any { abs(it) > 32 } }
				println(DDAUtils.raycastBlock(position, direction, { it in solid }, outside))
				println(DDAUtils.raycastNormal(position, direction, { it in solid }, outside))
			}
			else -> line.split(": ", limit = 2).let { chat(it[0], it[1]) }
		}
	}
}
