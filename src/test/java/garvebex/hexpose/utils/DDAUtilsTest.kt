/*
 * Checks the voxel raycasts against small worlds given as two predicates: one says which blocks
 * are solid and one says where the search stops.
 */
package garvebex.hexpose.utils

import at.petrak.hexcasting.api.casting.iota.NullIota
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import net.minecraft.class_2338
import net.minecraft.class_243
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DDAUtilsTest {
	private val start = class_243(0.5, 0.5, 0.5)
	/**
	 * A ray along +x is stopped once x passes 4, so a block at x = 6 is never reached.
	 */
	private val outside: (class_2338) -> Boolean = { it.x > 4 || it.y < -4 || it.z < -4 }

	private fun solid(vararg blocks: class_2338): (class_2338) -> Boolean =
		{ it in blocks }

	private fun hit(x: Double, y: Double, z: Double) =
		listOf(Vec3Iota(class_243(x, y, z)))

	@Test
	fun raycastBlockGivesTheCentreOfTheFirstSolidVoxelEnteredPastTheStart() =
		assertEquals(hit(3.5, 0.5, 0.5), DDAUtils.raycastBlock(start, class_243(1.0, 0.0, 0.0), solid(class_2338(0, 0, 0), class_2338(3, 0, 0), class_2338(4, 0, 0)), outside))

	@Test
	fun raycastsGiveNullWhenTheBoundsComeFirst() {
		assertEquals(listOf(NullIota()), DDAUtils.raycastBlock(start, class_243(1.0, 0.0, 0.0), solid(class_2338(6, 0, 0)), outside))
		assertEquals(listOf(NullIota()), DDAUtils.raycastNormal(start, class_243(1.0, 0.0, 0.0), solid(class_2338(6, 0, 0)), outside))
	}

	@Test
	fun tiesStepYBeforeXAndZBeforeBoth() {
		val neighbours = solid(class_2338(1, 0, 0), class_2338(0, 1, 0), class_2338(0, 0, 1))
		// From a voxel centre, a diagonal ray crosses the faces at the same time; the tie steps y,
		// reaching (0,1,0), and with all three equal it steps z.
		assertEquals(hit(0.5, 1.5, 0.5), DDAUtils.raycastBlock(start, class_243(1.0, 1.0, 0.0), neighbours, outside))
		assertEquals(hit(0.5, 0.5, 1.5), DDAUtils.raycastBlock(start, class_243(1.0, 1.0, 1.0), neighbours, outside))
	}

	@Test
	fun raycastNormalPointsAgainstTheStepOutOfTheEnteredFace() {
		// Entering block 2 moving +x gives the normal -x; moving down into block -2 gives +y.
		assertEquals(hit(-1.0, 0.0, 0.0), DDAUtils.raycastNormal(start, class_243(1.0, 0.2, 0.0), solid(class_2338(2, 0, 0)), outside))
		assertEquals(hit(0.0, 1.0, 0.0), DDAUtils.raycastNormal(start, class_243(0.0, -1.0, 0.0), solid(class_2338(0, -2, 0)), outside))
	}

	@Test
	fun axisAlignedRaysFromAWholeNumberCoordinateKeepToTheirAxis() {
		// A start exactly on z = 1.0 lies in voxel 1, and a ray along x stays in that layer.
		assertEquals(hit(2.5, 0.5, 1.5), DDAUtils.raycastBlock(class_243(0.5, 0.5, 1.0), class_243(1.0, 0.0, 0.0), solid(class_2338(2, 0, 1)), outside))
		assertEquals(hit(-1.0, 0.0, 0.0), DDAUtils.raycastNormal(class_243(0.5, 1.0, 0.5), class_243(1.0, 0.0, 0.0), solid(class_2338(2, 1, 0)), outside))
	}
}
