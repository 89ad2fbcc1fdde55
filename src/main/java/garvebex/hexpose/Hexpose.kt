package garvebex.hexpose

import garvebex.hexpose.utils.ChatHandler
import net.fabricmc.api.ModInitializer

/**
 * The mod's main entrypoint: starts recording chat.
 */
class Hexpose : ModInitializer {
	override fun onInitialize() =
		ChatHandler.init()
}
