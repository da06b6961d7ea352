package unnamed

import java.util.NoSuchElementException

import kotlin.PublishedApi
import kotlin.jvm.JvmField

/**
 * Map-like data structure that stores [Int] values without boxing the
 * values.
 */
abstract class ObjectIntMap<K> {

    /**
     * The number of items in this map.
     */
    @JvmField
    internal var size = 0

    /**
     * Mask applied to slot indices while probing [metadata].
     */
    @JvmField
    internal var mask = 0

    /**
     * Metadata for the map, one byte per slot, eight slots per [Long].
     */
    @JvmField
    internal var metadata: LongArray = EmptyLongArray

    /**
     * Keys associated with each element in [values].
     */
    @JvmField
    internal var keys: Array<Any?> = EmptyObjects

    /**
     * Values associated with each key in the map.
     */
    @JvmField
    internal var values: IntArray = Palette

    /**
     * Return the index of the provided [key] within the map or -1 if it does not exist.
     */
    @PublishedApi
    internal fun findIndex(key: K): Int {
        // A null key hashes to 0.
        val hash = key.hashCode()

        // Spread the bits around to make a better hash value
        val hashValue = hash * MurmurHashC1
        val hash1 = hashValue xor (hashValue shl 16)

        // The lower 7 bits are the tag stored in the metadata
        val tag = hash1 and 0x7f
        // The upper bits select the group where probing starts
        var hashUpperBits = hash1 ushr 7

        var probeIndex = 0

        while (true) {
            val index = hashUpperBits and mask
            // Read the 8 metadata bytes starting at index, which may span two longs
            val offset = index shr 3
            val shift = (index and 7) shl 3
            // The sign mask zeroes the second term when shift is 0, because a Long shift by 64
            // acts as a shift by 0.
            val compressedMetaData = (metadata[offset] ushr shift) or
                ((metadata[offset + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63))

            // Bytes equal to the tag get their high bit set
            val tagMatches = (tag * BitmaskLsb) xor compressedMetaData
            // This can flag extra bytes, so each candidate is confirmed by comparing keys.
            var bitMask = tagMatches.inv() and (tagMatches - BitmaskLsb) and BitmaskMsb
            while (bitMask != 0L) {
                // The byte position within the group.
                val bitIndex = bitMask.countTrailingZeroBits() shr 3

                // Wraps past the end of the table.
                val resultIndex = (bitIndex + index) and mask

                if (keys[resultIndex] == key) {
                    return resultIndex
                }
                bitMask = bitMask and (bitMask - 1L)
            }
            // An empty slot in the group ends the search
            if ((compressedMetaData and (compressedMetaData.inv() shl 6) and BitmaskMsb) != 0L) {
                return -1
            }

            // Use a simple quadratic probe to traverse the array.
            probeIndex += GroupWidth
            // Probe offsets grow by 8, 16, 24 and so on from the previous start, so successive
            // groups are further apart each step.
            hashUpperBits = index + probeIndex
        }
    }

    /**
     * Return the value of to the provided [key] throwing [NoSuchElementException] if it
     * does not exist in this map.
     */
    fun getOrThrow(key: K): Int {
        val index = findIndex(key)
        if (index < 0) {
            throw NoSuchElementException("There is no key $key in the map")
        }
        return values[index]
    }

    /**
     * Compare the specified [other] object with this map for equality.
     * This Map and the specified [other] object are equal if [other] is also an [ObjectIntMap]
     * and both Maps contain the same key-value pairs.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectIntMap<*>) {
            return false
        }
        // Viewed as Any? so this map's keys can be passed to findIndex.
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as ObjectIntMap<Any?>
        // Different sizes cannot be equal. With equal sizes, every key of this map being found
        // with an equal value is enough.
        if (otherMap.size != size) {
            return false
        }
        val keys = keys
        val values = values
        val metadata = metadata
        // The final long of metadata is not visited as a group.
        val lastIndex = metadata.size - 2
        for (rawIndex in 0..lastIndex) {
            var slot = metadata[rawIndex]
            // Skip groups in which every slot is empty or deleted
            if ((slot.inv() shl 7) and slot and BitmaskMsb != BitmaskMsb) {
                // 8 for every group except the last, which checks only 7 bytes. Example: metadata
                // of size 3 gives lastIndex 1, so group 0 checks 8 and group 1 checks 7.
                val bitCount = 8 - ((rawIndex - lastIndex).inv() ushr 31)
                for (index in 0 until bitCount) {
                    // A byte below 0x80 marks a full slot
                    if ((slot and 0xFFL) < 0x80L) {
                        val slotIndex = (rawIndex shl 3) + index
                        val key = keys[slotIndex]
                        val otherIndex = otherMap.findIndex(key)
                        if (otherIndex < 0 || values[slotIndex] != otherMap.values[otherIndex]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                // Only the last group has fewer than 8 bytes, so nothing follows it.
                if (bitCount != 8) {
                    return true
                }
            }
        }
        return true
    }

    /**
     * Return a [Map.hashCode] compliant hash value of this map.
     */
    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var hash = 0
        for (rawIndex in 0..lastIndex) {
            var slot = metadata[rawIndex]
            if ((slot.inv() shl 7) and slot and BitmaskMsb != BitmaskMsb) {
                val bitCount = 8 - ((rawIndex - lastIndex).inv() ushr 31)
                for (index in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val slotIndex = (rawIndex shl 3) + index
                        // Sum of key hash xor value hash, as Map.hashCode requires. An Int's hash
                        // is its own value.
                        hash += keys[slotIndex].hashCode() xor values[slotIndex].hashCode()
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return hash
                }
            }
        }
        return hash
    }

    /**
     * Return a string representation of this map, this format of
     * this string should follow [AbstractMap.toString].
     */
    override fun toString(): String {
        if (size == 0) return "{}"
        val s = StringBuilder().append('{')
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var keysIndex = 0
        groups@ for (rawIndex in 0..lastIndex) {
            var slot = metadata[rawIndex]
            if ((slot.inv() shl 7) and slot and BitmaskMsb != BitmaskMsb) {
                val bitCount = 8 - ((rawIndex - lastIndex).inv() ushr 31)
                for (index in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val slotIndex = (rawIndex shl 3) + index
                        var key: Any? = keys[slotIndex]
                        val value = values[slotIndex]
                        // Prevents endless recursion when the map holds itself as a key.
                        if (key === this) key = "(this)"
                        s.append(key).append('=').append(value)
                        keysIndex++
                        if (keysIndex < size) s.append(',').append(' ')
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break@groups
                }
            }
        }
        return s.append('}').toString()
    }
}

private const val MurmurHashC1: Int = -862048943

private const val GroupWidth = 8

/**
 * Lowest bit of every metadata byte set
 */
private const val BitmaskLsb: Long = 72340172838076673L

/**
 * Highest bit of every metadata byte set
 */
private const val BitmaskMsb: Long = -9187201950435737472L
