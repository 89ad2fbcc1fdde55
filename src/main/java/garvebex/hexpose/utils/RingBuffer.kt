/*
 * Keeps at most capacity items in insertion order, dropping the oldest when a new one arrives at
 * full size.
 */
package garvebex.hexpose.utils

class RingBuffer<T>(private val capacity: Int) {
	private val buffer = ArrayDeque<T>(capacity)

	fun add(item: T) {
		if (buffer.size == capacity)
			buffer.removeFirst()
		buffer.addLast(item)
	}

	fun buffer(): ArrayDeque<T> =
		buffer

	fun last(): T? =
		buffer.lastOrNull()

	fun clear() =
		buffer.clear()

	fun size(): Int =
		buffer.size
}
