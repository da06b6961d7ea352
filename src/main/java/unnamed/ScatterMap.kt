/*
 * Open-addressing hash map with one control byte per slot, packed eight to a Long: 128 is empty,
 * 254 is deleted, 255 is the sentinel at index mask, and a value below 128 marks a full slot
 * holding the low 7 bits of its key's mixed hash. Probing starts at the hash shifted right by 7
 * and reads eight control bytes at once. It checks keys only where the prefix matches and stops at
 * a group that holds an empty byte. findOrInsertSlot claims slots and grows or rehashes when
 * growthLeft is zero, putAtSlot stores the pair, and removeAt leaves a deleted marker.
 */
package unnamed

import kotlin.math.max

class ScatterMap<K, V>(capacity: Int = 6) : OpenHashMap<K, V>() {


    /**
     * Empty slots that can still be filled before an insert must grow or rehash. It is set to
     * maxLoad(mask) - size and drops only when an insert lands on an empty slot.
     */
    @JvmField
    var growthLeft = 0

    init {
        // A negative capacity throws before anything is allocated; zero is accepted.
        if (capacity < 0) {
            Helpers.throwIllegalArgument("Capacity must be a positive value.")
        }
        allocate(DefaultScopeFactory.capacityForSize(capacity))
    }

    /**
     * Empties the map but keeps its arrays and capacity, releasing every key and value reference.
     */
    fun clearAll() {
        size = 0
        if (control !== DefaultScopeFactory.emptyGroup) {
            control.u()
            // Rewrites byte mask as 255. For mask 15 that byte is in word 1 at shift 56, and the
            // word's other seven bytes are kept.
            val lastIndex = mask shr 3
            val inv = 255L shl ((mask and 7) shl 3)
            control[lastIndex] = control[lastIndex] and inv.inv() or inv
        }
        // The arrays hold exactly mask elements, so this range covers every slot.
        values.fill(null, 0, mask)
        keys.fill(null, 0, mask)
        growthLeft = DefaultScopeFactory.maxLoad(mask) - size
    }

    /**
     * Returns the first slot from the probe start whose byte is empty or deleted. It never
     * compares keys, and it loops until such a slot exists.
     */
    fun findEmptySlot(hash1: Int): Int {
        // Finds the first empty or deleted slot in the probe sequence
        var mask = mask
        var offset = 0
        var slot = hash1 and mask

        while (true) {
            val slotOffset = slot shr 3
            val slotShift = (slot and 7) shl 3
            val c0 = control[slotOffset]
            val c1 = control[slotOffset + 1]
            // Gathers the eight control bytes from slot onward into one Long, lowest byte first.
            // For slot 13 the shift is 40, so bytes 13 to 15 come from word 1 and bytes 16 to 20
            // from word 2. At shift 0, Kotlin reduces shl 64 to shl 0, so the sign-derived mask
            // zeroes the c1 term.
            val slotMask3 = (c0 ushr slotShift) or
                    ((c1 shl (64 - slotShift)) and ((-slotShift.toLong()) shr 63))

            // Keeps bytes with the top bit set and bit 0 clear, which are 128 and 254 but not the
            // sentinel 255.
            val empty = slotMask3 and (slotMask3 shl 7).inv() and 0x8080808080808080UL.toLong()

            if (empty != 0L) {
                return (slot + (empty.countTrailingZeroBits() shr 3)) and mask
            }

            // Quadratic probing.
            offset += 8
            slot = (slot + offset) and mask
        }
    }

    /**
     * Returns the slot that already holds key, or the inverse (always negative) of a newly claimed
     * slot. For a new slot, the prefix byte is already written and size is already counted, but
     * the caller must still store the key and value.
     */
    @PublishedApi
    internal fun findOrInsertSlot(
        key: K
    ): Int {

        // The same mixing is repeated in lookup and in both rehash loops; they must stay identical
        // or entries become unreachable.
        var hash = (key?.hashCode() ?: 0) * -862048943
        hash = hash xor (hash shl 16)

        val hash1 = hash ushr 7
        var probeOffset = 0
        val hashPrefix = hash and 0x7f // low 7 bits are stored in the control byte
        val mask = mask
        var slot = hash1 and mask
        while (true) {
            val slotOffset: Int = slot shr 3
            val slotShift: Int = (slot and 7) shl 3
            val c0 = control[slotOffset]
            val c1 = control[slotOffset + 1]
            val slotMask3 = (c0 ushr slotShift) or
                    ((c1 shl (64 - slotShift)) and ((-slotShift.toLong()) shr 63))

            val prefix = hashPrefix.toLong()
            // XOR zeroes each byte equal to the prefix, and the zero-byte test flags those bytes.
            // A flagged byte is only a candidate until the key comparison confirms it.
            val matchBits = slotMask3 xor (prefix * 0x0101010101010101L)
            var match = matchBits.inv() and (matchBits - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            while (match != 0L) {
                val index = slot + (match.countTrailingZeroBits() shr 3)
                val probeIndex = index and mask
                if (keys[probeIndex] == key) {
                    return probeIndex
                }
                // Clears the lowest flag so the next candidate is tried.
                match = match and match - 1
            }

            // Top bit set and bit 1 clear matches only 128. Deleted slots don't end the search,
            // because the key may lie further along.
            val empty = slotMask3 and (slotMask3.inv() shl 6) and 0x8080808080808080UL.toLong()
            if (empty != 0L) {
                var target = findEmptySlot(hash1)
                // A new slot costs growth only when it is not a deleted slot (254).
                if (growthLeft == 0 && ((control[target shr 3] shr ((target and 7) shl 3)) and 0xFFL) != 0xFEL) {
                    // Rehashes in place when mask exceeds 8 and size is at most 25/32 of mask. For
                    // mask 15, size 11 gives 352 against 375, so the table rehashes in place; size
                    // 12 gives 384, so it grows.
                    if (this.mask > 8 &&
                        java.lang.Long.compareUnsigned(
                            UnsignedMath.multiply(size.toLong(), 32L),
                            UnsignedMath.multiply(this.mask.toLong(), 25L)
                        ) <= 0
                    ) {
                        // Rehash in place to reclaim deleted slots
                        val metadata = control
                        val capacity = this.mask
                        val keyArray = keys
                        val valueArray = values
                        // From here the loop treats 128 as free and 254 as an entry still to be
                        // placed, and it skips every other byte.
                        DefaultScopeFactory.prepareForCleanup(metadata, capacity)
                        var index = 0
                        var swapIndex = -1
                        while (index != capacity) {
                            val group = index shr 3
                            val shift = (index and 7) shl 3
                            val ctrl = (metadata[group] shr shift) and 0xFFL
                            if (ctrl == 128L) {
                                swapIndex = index
                                index++
                                continue
                            }
                            if (ctrl != 254L) {
                                index++
                                continue
                            }
                            val k = keyArray[index]
                            var h = (k?.hashCode() ?: 0) * -862048943
                            h = h xor (h shl 16)
                            val h1 = h ushr 7
                            val targetIndex = findEmptySlot(h1)
                            val probeStart = h1 and capacity
                            // An entry whose target is in the same eight-slot window of its probe
                            // sequence stays put and only gets its prefix written. With capacity
                            // 15, probe start 12, index 14 and target 1, the distances 2 and 5
                            // both divide to 0.
                            if (((targetIndex - probeStart) and capacity) / 8 == ((index - probeStart) and capacity) / 8) {
                                metadata[group] = ((h and 0x7f).toLong() shl shift) or (metadata[group] and (255L shl shift).inv())
                                // Copies word 0 over the last word so the mirror after the
                                // sentinel stays current.
                                metadata[metadata.lastIndex] = metadata[0]
                                index++
                            } else {
                                val targetGroup = targetIndex shr 3
                                val targetWord = metadata[targetGroup]
                                val targetShift = (targetIndex and 7) shl 3
                                // The target is free, so the entry moves there and its old slot
                                // becomes the scratch slot.
                                if (((targetWord shr targetShift) and 0xFFL) == 128L) {
                                    metadata[targetGroup] = ((255L shl targetShift).inv() and targetWord) or ((h and 0x7f).toLong() shl targetShift)
                                    metadata[group] = (metadata[group] and (255L shl shift).inv()) or (128L shl shift)
                                    keyArray[targetIndex] = keyArray[index]
                                    keyArray[index] = null
                                    valueArray[targetIndex] = valueArray[index]
                                    valueArray[index] = null
                                    swapIndex = index
                                } else {
                                    // The target holds an unplaced entry, so a three-way swap
                                    // through swapIndex brings the displaced entry into this slot.
                                    metadata[targetGroup] = ((255L shl targetShift).inv() and targetWord) or ((h and 0x7f).toLong() shl targetShift)
                                    if (swapIndex == -1) {
                                        swapIndex = DefaultScopeFactory.findFreeSlot(metadata, index + 1, capacity)
                                    }
                                    keyArray[swapIndex] = keyArray[targetIndex]
                                    keyArray[targetIndex] = keyArray[index]
                                    keyArray[index] = keyArray[swapIndex]
                                    valueArray[swapIndex] = valueArray[targetIndex]
                                    valueArray[targetIndex] = valueArray[index]
                                    valueArray[index] = valueArray[swapIndex]
                                    // Revisit this slot, which now holds the displaced entry
                                    index--
                                }
                                metadata[metadata.lastIndex] = metadata[0]
                                index++
                            }
                        }
                        // Moves never change size, so growthLeft is recomputed.
                        growthLeft = DefaultScopeFactory.maxLoad(this.mask) - size
                    } else {
                        // Grow the table and reinsert all live entries
                        val newCapacity = DefaultScopeFactory.nextCapacity(this.mask)
                        val oldControl = control
                        val oldKeys = keys
                        val oldValues = values
                        val oldCapacity = this.mask
                        allocate(newCapacity)
                        val newControl = control
                        val newKeys = keys
                        val newValues = values
                        val newMask = this.mask
                        for (index in 0 until oldCapacity) {
                            // Only full slots (bytes below 128) are copied, and deleted entries
                            // are dropped.
                            if (((oldControl[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) < 128L) {
                                val k = oldKeys[index]
                                var h = (k?.hashCode() ?: 0) * -862048943
                                h = h xor (h shl 16)
                                val newIndex = findEmptySlot(h ushr 7)
                                val group = newIndex shr 3
                                val shift = (newIndex and 7) shl 3
                                val word = (newControl[group] and (255L shl shift).inv()) or ((h and 0x7f).toLong() shl shift)
                                newControl[group] = word
                                // Mirror position: with mask 15, slot 3 gives ((3 - 7) and 15) + 7
                                // = 19, which is word 2 after the sentinel. Slot 10 gives 10,
                                // which is word 1 again.
                                newControl[(((newIndex - 7) and newMask) + (newMask and 7)) shr 3] = word
                                newKeys[newIndex] = k
                                newValues[newIndex] = oldValues[index]
                            }
                        }
                    }
                    // The arrays may have changed, so the slot is found again.
                    target = findEmptySlot(hash1)
                }
                size++
                val previous = control[target shr 3]
                val shift = (target and 7) shl 3
                val wasEmpty = ((previous shr shift) and 0xFFL) == 128L
                // size counts the entry either way, but growthLeft falls only when the slot was
                // empty.
                growthLeft -= if (wasEmpty) 1 else 0
                val currentMask = this.mask
                val word = (previous and (255L shl shift).inv()) or (prefix shl shift)
                control[target shr 3] = word
                control[(((target - 7) and currentMask) + (currentMask and 7)) shr 3] = word
                // Inverted so putAtSlot can tell a new slot from an existing one.
                return target.inv()
            }

            probeOffset += 8
            slot = (slot + probeOffset) and mask
        }
    }

    /**
     * Sets mask to the slot count, which is at least 7, or 0 when capacity is not positive. It
     * then allocates fresh arrays, and growthLeft follows the current size.
     */
    fun allocate(capacity: Int) {
        val buckets = if (capacity > 0) {
            max(7, DefaultScopeFactory.normalizeCapacity(capacity))
        } else {
            0
        }
        mask = buckets

        // An empty map shares a single empty control array
        control = if (buckets == 0) {
            DefaultScopeFactory.emptyGroup
        } else {
            // Slot bytes, sentinel and mirror, rounded to whole words: 7 slots take 2 words and 15
            // slots take 3.
            LongArray((buckets + 15) and 7.inv() shr 3).also {
                it.u()
            }
        }
        val lastIndex: Int = mask shr 3
        val inv = 255L shl ( (mask and 7) shl 3 )
        control[lastIndex] = control[lastIndex] and inv.inv() or inv
        // The control byte at index mask is a sentinel
        growthLeft = DefaultScopeFactory.maxLoad(mask) - size
        keys = arrayOfNulls(buckets)
        values = arrayOfNulls(buckets)
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    fun lookup(key: K): V? {
        var hash = (key?.hashCode() ?: 0) * -862048943

        hash = hash xor (hash shl 16)
        var offset = 0
        val m = mask
        val hashPrefix = hash and 0x7f // low 7 bits are stored in the control byte
        var index = hash ushr 7
        while (true) {
            val slot = index and m
            val slotOffset = slot shr 3
            val slotShift = (slot and 7) shl 3
            val c0 = control[slotOffset]
            val c1 = control[slotOffset + 1]
            val slotMask3 = (c0 ushr slotShift) or
                    ((c1 shl (64 - slotShift)) and ((-slotShift.toLong()) shr 63))
            val matchBits = (hashPrefix * 0x0101010101010101L) xor slotMask3
            var match = matchBits.inv() and (matchBits - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            while (match != 0L) {
                val k = ((match.countTrailingZeroBits() shr 3) + slot) and m
                if (keys[k] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[k] as V?
                }
                match = match and match - 1
            }

            val empty = slotMask3 and (slotMask3.inv() shl 6) and 0x8080808080808080UL.toLong()
            // An empty byte means the key was never placed further along.
            if (empty != 0L) {
                return null
            }
            offset += 8
            // The next iteration masks index back into the table.
            index = slot + offset
        }
    }

    /**
     * Marks the slot deleted and returns its value. size drops unchecked, so index must be a full
     * slot, and deleted slots keep counting against growthLeft until the next rehash or grow.
     */
    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun removeAt(
        index: Int,
    ): V {
        size--
        val p = mask
        val lastIndex: Int = index shr 3
        val inv = 255L shl (((index and 7) shl 3))
        val deleted = (control[lastIndex] and inv.inv()) or (254L shl ((index and 7) shl 3))
        control[lastIndex] = deleted
        // Keep the cloned group at the end of the control array in sync
        control[(((index - 7) and p) + (p and 7)) shr 3] = deleted
        keys[index] = null
        return values[index].also {
            values[index] = null
        } as V
    }

    /**
     * Inserts or replaces the value, inverting a negative slot result back to an index.
     */
    fun putAtSlot(key: K, value: V) {
        val insertingAtInsertionSlot: Int = findOrInsertSlot(key)
        val insertionSlot = if (insertingAtInsertionSlot < 0) {
            insertingAtInsertionSlot.inv()
        } else {
            insertingAtInsertionSlot
        }

        keys[insertionSlot] = key
        values[insertionSlot] = value
    }
}
