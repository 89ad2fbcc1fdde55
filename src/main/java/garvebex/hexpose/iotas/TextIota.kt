package garvebex.hexpose.iotas

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_2561

/**
 * An iota that carries one text.
 */
class TextIota(text: class_2561) : Iota(text)
