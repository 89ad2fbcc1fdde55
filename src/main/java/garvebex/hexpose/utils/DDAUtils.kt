/*
 * Walks a ray through the block grid one cell at a time, asking the caller's hitTarget and
 * exceededBounds predicates about each cell it enters. raycastBlock returns the centre of the
 * first hit cell, and raycastNormal returns the face normal through which that cell was entered.
 * Either one returns a single null iota if exceededBounds reports true before any hit. Both repeat
 * the same setup: a crossing length per axis, a step sign and the distance to the first boundary
 * on each axis.
 */
package garvebex.hexpose.utils

import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.NullIota
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import net.minecraft.class_2338
import net.minecraft.class_243
import kotlin.math.abs
import kotlin.math.floor

object DDAUtils {
	fun raycastBlock(position: class_243, direction: class_243, hitTarget: (class_2338) -> Boolean, exceededBounds: (class_2338) -> Boolean): List<Iota> {
		// Ray length needed to cross one whole voxel on each axis. A zero component gives
		// Infinity, as does its side distance, so that axis never wins the nearest-boundary
		// choice.
		val delta = class_243(abs(1 / direction.field_1352), abs(1 / direction.field_1351), abs(1 / direction.field_1350))

		// floor rather than a plain toInt keeps negative coordinates in the right cell: -0.3 maps
		// to -1, not 0.
		var voxelX = floor(position.field_1352).toInt()
		var voxelY = floor(position.field_1351).toInt()
		var voxelZ = floor(position.field_1350).toInt()

		val stepX: Int
		val stepY: Int
		val stepZ: Int
		var sideDistanceX: Double
		var sideDistanceY: Double
		var sideDistanceZ: Double

		// Side distance is the ray length from the start to the first cell boundary on this axis:
		// x = 2.3 with direction x = 0.5 gives delta 2 and (3 - 2.3) * 2 = 1.4.
		if (direction.field_1352 > 0) {
			stepX = 1
			sideDistanceX = (voxelX + 1 - position.field_1352) * delta.field_1352
		} else {
			stepX = -1
			sideDistanceX = if (direction.field_1352 == 0.0) Double.POSITIVE_INFINITY else (position.field_1352 - voxelX) * delta.field_1352
		}
		if (direction.field_1351 > 0) {
			stepY = 1
			sideDistanceY = (voxelY + 1 - position.field_1351) * delta.field_1351
		} else {
			stepY = -1
			sideDistanceY = if (direction.field_1351 == 0.0) Double.POSITIVE_INFINITY else (position.field_1351 - voxelY) * delta.field_1351
		}
		if (direction.field_1350 > 0) {
			stepZ = 1
			sideDistanceZ = (voxelZ + 1 - position.field_1350) * delta.field_1350
		} else {
			stepZ = -1
			sideDistanceZ = if (direction.field_1350 == 0.0) Double.POSITIVE_INFINITY else (position.field_1350 - voxelZ) * delta.field_1350
		}

		// step voxel by voxel along the axis whose boundary is nearest
		while (true) {
			// X wins only when strictly smaller than both others, so ties go to Y, then Z, and the
			// tied axis is stepped on the next pass.
			val (axis, step, offset) = when {
				sideDistanceX < sideDistanceY && sideDistanceX < sideDistanceZ -> Triple('X', stepX, delta.field_1352)
				sideDistanceY < sideDistanceZ -> Triple('Y', stepY, delta.field_1351)
				else -> Triple('Z', stepZ, delta.field_1350)
			}

			// Enter the neighbouring cell, then push that axis's next boundary one full crossing
			// length further along the ray.
			when (axis) {
				'X' -> {
					voxelX += step
					sideDistanceX += offset
				}
				'Y' -> {
					voxelY += step
					sideDistanceY += offset
				}
				'Z' -> {
					voxelZ += step
					sideDistanceZ += offset
				}
				else -> throw IllegalStateException()
			}
			// The start cell is never tested because a step always comes first, and a hit is
			// checked before bounds, so a target in a cell that also exceeds the bounds still
			// counts.
			if (hitTarget(class_2338(voxelX, voxelY, voxelZ))) {
				// The result is the hit cell's centre, not the exact point where the ray meets it.
				val hit = class_243(voxelX + 0.5, voxelY + 0.5, voxelZ + 0.5)
				return listOf(Vec3Iota(hit))
			}
			if (exceededBounds(class_2338(voxelX, voxelY, voxelZ)))
				return listOf(NullIota())
		}
	}

	/**
	 * Same traversal as raycastBlock, but it reports the unit normal of the face the ray crossed
	 * into the hit cell, which points against the step: entering by stepping +1 in X gives (-1, 0,
	 * 0).
	 */
	fun raycastNormal(position: class_243, direction: class_243, hitTarget: (class_2338) -> Boolean, exceededBounds: (class_2338) -> Boolean): List<Iota> {
		val delta = class_243(abs(1 / direction.field_1352), abs(1 / direction.field_1351), abs(1 / direction.field_1350))

		var voxelX = floor(position.field_1352).toInt()
		var voxelY = floor(position.field_1351).toInt()
		var voxelZ = floor(position.field_1350).toInt()

		val stepX: Int
		val stepY: Int
		val stepZ: Int
		var sideDistanceX: Double
		var sideDistanceY: Double
		var sideDistanceZ: Double

		if (direction.field_1352 > 0) {
			stepX = 1
			sideDistanceX = (voxelX + 1 - position.field_1352) * delta.field_1352
		} else {
			stepX = -1
			sideDistanceX = if (direction.field_1352 == 0.0) Double.POSITIVE_INFINITY else (position.field_1352 - voxelX) * delta.field_1352
		}
		if (direction.field_1351 > 0) {
			stepY = 1
			sideDistanceY = (voxelY + 1 - position.field_1351) * delta.field_1351
		} else {
			stepY = -1
			sideDistanceY = if (direction.field_1351 == 0.0) Double.POSITIVE_INFINITY else (position.field_1351 - voxelY) * delta.field_1351
		}
		if (direction.field_1350 > 0) {
			stepZ = 1
			sideDistanceZ = (voxelZ + 1 - position.field_1350) * delta.field_1350
		} else {
			stepZ = -1
			sideDistanceZ = if (direction.field_1350 == 0.0) Double.POSITIVE_INFINITY else (position.field_1350 - voxelZ) * delta.field_1350
		}

		// Null only before the first step; every pass sets it before hitTarget is asked, so the
		// non-null assertion below holds.
		var normal: class_243? = null
		while (true) {
			val (axis, step, offset) = when {
				sideDistanceX < sideDistanceY && sideDistanceX < sideDistanceZ -> Triple('X', stepX, delta.field_1352)
				sideDistanceY < sideDistanceZ -> Triple('Y', stepY, delta.field_1351)
				else -> Triple('Z', stepZ, delta.field_1350)
			}

			when (axis) {
				'X' -> {
					voxelX += step
					sideDistanceX += offset
					normal = class_243(-step.toDouble(), 0.0, 0.0)
				}
				'Y' -> {
					voxelY += step
					sideDistanceY += offset
					normal = class_243(0.0, -step.toDouble(), 0.0)
				}
				'Z' -> {
					voxelZ += step
					sideDistanceZ += offset
					normal = class_243(0.0, 0.0, -step.toDouble())
				}
				else -> throw IllegalStateException()
			}
			if (hitTarget(class_2338(voxelX, voxelY, voxelZ)))
				return listOf(Vec3Iota(normal!!))
			if (exceededBounds(class_2338(voxelX, voxelY, voxelZ)))
				return listOf(NullIota())
		}
	}
}
