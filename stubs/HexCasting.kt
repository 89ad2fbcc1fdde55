// Stand-in for Hex Casting's iotas: each holds its value, prints it and is equal by it.
package at.petrak.hexcasting.api.casting.iota

import net.minecraft.class_243

abstract class Iota(private val payload: Any?) {
	override fun equals(other: Any?) =
		other is Iota && other.javaClass == javaClass && other.payload == payload

	override fun hashCode() =
		payload.hashCode()

	override fun toString() =
		"$payload"
}

class DoubleIota(double: Double) : Iota(double)

class ListIota(list: List<Iota>) : Iota(list)

class NullIota : Iota(null)

class Vec3Iota(vec3: class_243) : Iota(vec3)
