/*
 * Implements an open-addressing table of keys paired with Int values. One metadata byte per slot
 * is packed eight to a Long, and keys and values sit in parallel arrays. findOrPrepareInsert
 * hashes a key into a start slot and a 7-bit tag and scans groups of eight bytes for matching
 * tags. When the key is absent, it claims a free slot, first rehashing in place or growing if no
 * budget is left. erase marks slots with byte 254, and growthLeft limits how many empty slots may
 * be filled before that cleanup.
 */
package unnamed

import kotlin.collections.ArraysKt
import kotlin.math.max

class SwissHashSet<K>(capacity: Int = 6) : ObjectIntTable<K>() {
    /**
     * Budget of empty slots that may still be taken. erase never raises it; only allocate and the
     * in-place rehash recompute it.
     */
    var growthLeft: Int = 0

    init {
        // capacity is an expected entry count; a negative one throws before any array exists.
        if (capacity < 0) {
            throwIllegalArgument("Capacity must be a positive value.")
        }

        this.allocate(HashTableSupport.capacityForSize(capacity))
    }

    /**
     * Returns the first slot, probing groups from i, whose byte has its top bit set and its lowest
     * bit clear. This covers 128 and 254 but not the 255 end byte, and the table must hold such a
     * slot for the loop to end.
     */
    fun findFirstNonFull(i: Int): Int {
        var j = 0
        var pos = i
        val d = this.mask
        var i1 = pos and d
        while (true) {
            val a = this.metadata
            val i2 = i1 shr 3
            val i3 = (i1 and 7) shl 3
            val l = a[i2]
            // Reads eight bytes starting at any slot by joining two Longs. When i3 is 0, a JVM
            // shift by 64 would leave the next Long unchanged, so the sign mask zeroes that part.
            val l1 = (a[i2 + 1] shl (64 - i3) and (-(i3.toLong()) shr 63)) or (l ushr i3)
            val l2 = (l1 and (l1.inv() shl 7) and -9187201950435737472L)
            if (l2 != 0L) {
                return (i1 + (java.lang.Long.numberOfTrailingZeros(l2) shr 3)) and d
            }
            j += 8
            // The stride grows by 8 on each step: with mask 31 and start 5, the probe visits 5,
            // 13, 29, then 21.
            i1 = (i1 + j) and d
        }
    }

    fun findOrPrepareInsert(k: K): Int {
        // Scrambles the hash, with null hashing as 0. The high 25 bits choose the start slot, and
        // the low 7 bits become the tag.
        var i = (k?.hashCode() ?: 0) * -862048943
        i = i xor (i shl 16)
        val h1 = i ushr 7
        val h2 = i and 127
        var j = 0
        val d = this.mask
        var index = h1 and d
        while (true) {
            val a = this.metadata
            val i2 = index shr 3
            val i3 = (index and 7) shl 3
            val l = a[i2]
            val l1 = ((a[i2 + 1] shl (64 - i3)) and (-(i3.toLong()) shr 63)) or (l ushr i3)
            val l2: Long = h2.toLong() * 72340172838076673
            val l3: Long = -9187201950435737472
            val x = l1 xor l2
            // Bytes equal to h2 become zero after the xor, and this test flags them. A byte can be
            // flagged falsely, so each candidate's key is still compared with equals.
            var matches = (x.inv() and (x - 72340172838076673) and l3)
            while (matches != 0L) {
                val bitLength = java.lang.Long.numberOfTrailingZeros(matches) shr 3
                val i4 = (index + bitLength) and d
                if (this.keys.get(i4) == k) {
                    return i4
                }
                matches = matches and (matches - 1)
            }
            // A lookup ends only at a group holding an empty 128 byte. Erased 254 bytes don't end
            // it, since the key may lie past them.
            val e = ((l1.inv() shl 6) and l1 and l3) != 0L
            if (e) {
                var index2 = this.findFirstNonFull(h1)
                // Cleanup runs only when the budget is 0 and the chosen slot is not an erased one,
                // because reusing an erased slot costs no budget.
                if (this.growthLeft == 0 && ((this.metadata[index2 shr 3] shr ((index2 and 7) shl 3)) and 255L) != 254L) {
                    // In-place cleanup requires mask above 8 and size*32 ≤ mask*25 as unsigned
                    // values. For example, mask 63 allows it up to size 49, since 49*32=1568 ≤
                    // 1575.
                    if (this.mask > 8 && java.lang.Long.compareUnsigned(UnsignedMath.multiply(this.size, 32L), UnsignedMath.multiply(this.mask, 25L)) <= 0) {
                        // Reclaim deleted slots in place instead of growing the table.
                        val a1 = this.metadata
                        val d1 = this.mask
                        val b = this.keys
                        val c1 = this.values
                        HashTableSupport.markDeletedForRehash(a1, d1)
                        var i8 = 0
                        var i9 = -1
                        // After markDeletedForRehash, the loop treats 128 bytes as free,
                        // remembering one in i9, and 254 bytes as entries still to be placed.
                        while (i8 != d1) {
                            val i10 = i8 shr 3
                            val l4 = a1[i10]
                            val i11 = (i8 and 7) shl 3
                            val l5 = (l4 shr i11) and 255L
                            if (l5 == 128L) {
                                i9 = i8
                                i8++
                                continue
                            }
                            if (l5 != 254L) {
                                i8++
                                continue
                            }
                            val o1 = b[i8]
                            val i12 = (o1?.hashCode() ?: 0) * -862048943
                            val i13 = i12 xor (i12 shl 16)
                            val i14 = i13 ushr 7
                            val c2 = this.findFirstNonFull(i14)
                            val i15 = i14 and d1
                            // If the entry's new free slot lies in the same probe group as its
                            // current slot, only its tag is rewritten.
                            if (((c2 - i15) and d1) / 8 == ((i8 - i15) and d1) / 8) {
                                a1[i10] = ((i13 and 127).toLong() shl i11) or (a1[i10] and (255L shl i11).inv())
                                a1[a1.lastIndex] = (a1[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                i8++
                            } else {
                                val i16 = c2 shr 3
                                val l6 = a1[i16]
                                val i17 = (c2 and 7) shl 3
                                // The target is free, so the entry moves there and its old slot
                                // becomes the remembered free slot.
                                if (((l6 shr i17) and 255L) == 128L) {
                                    a1[i16] = ((255L shl i17).inv() and l6) or ((i13 and 127).toLong() shl i17)
                                    a1[i10] = (a1[i10] and (255L shl i11).inv()) or (128L shl i11)
                                    b[c2] = b[i8]
                                    b[i8] = null
                                    c1[c2] = c1[i8]
                                    c1[i8] = 0
                                    i9 = i8
                                } else {
                                    a1[i16] = ((255L shl i17).inv() and l6) or ((i13 and 127).toLong() shl i17)
                                    if (i9 == -1) {
                                        i9 = HashTableSupport.findEmptySlot(a1, i8 + 1, d1)
                                    }
                                    b[i9] = b[c2]
                                    b[c2] = b[i8]
                                    b[i8] = b[i9]
                                    c1[i9] = c1[c2]
                                    c1[c2] = c1[i8]
                                    c1[i8] = c1[i9]
                                    i8--
                                }
                                // Refreshes the trailing copy of the first slots so that group
                                // reads wrapping past the end see current tags.
                                a1[a1.lastIndex] = (a1[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                i8++
                            }
                        }
                        // Erased slots are free again, so the budget is recomputed from the new
                        // layout.
                        this.growthLeft = HashTableSupport.maxSizeForCapacity(this.mask) - this.size
                    } else {
                        // Grow the table and reinsert the live entries.
                        val newCapacity = HashTableSupport.grownCapacity(this.mask)
                        val a1 = this.metadata
                        val b = this.keys
                        val c1 = this.values
                        val d1 = this.mask
                        // allocate replaces all three arrays, which is why the old ones were kept
                        // first. It also sets growthLeft from the unchanged size, so reinsertion
                        // doesn't decrement it.
                        this.allocate(newCapacity)
                        val a2 = this.metadata
                        val b1 = this.keys
                        val c2 = this.values
                        val d2 = this.mask
                        for (i8 in 0 until d1) {
                            // Bytes below 128 are live tags; empty, erased and end bytes are
                            // skipped.
                            if (((a1[i8 shr 3] shr ((i8 and 7) shl 3)) and 255L) < 128L) {
                                val o1 = b[i8]
                                val i9 = (o1?.hashCode() ?: 0) * -862048943
                                val i10 = i9 xor (i9 shl 16)
                                val c3 = this.findFirstNonFull(i10 ushr 7)
                                val i11 = c3 shr 3
                                val i12 = (c3 and 7) shl 3
                                val slotValue = (a2[i11] and (255L shl i12).inv()) or ((i10 and 127).toLong() shl i12)
                                a2[i11] = slotValue
                                // Writes the same Long into the mirrored tail position. With mask
                                // 15, slot 2 maps to Long 2, which holds the copy of slots 0–7,
                                // while slot 10 maps back to its own Long 1.
                                a2[(((c3 - 7) and d2) + (d2 and 7)) shr 3] = slotValue
                                b1[c3] = o1
                                c2[c3] = c1[i8]
                            }
                        }
                    }
                    // Searched again because the cleanup moved entries and may have changed the
                    // mask.
                    index2 = this.findFirstNonFull(h1)
                }
                this.size += 1
                val g = this.growthLeft
                val meta = this.metadata
                val slot = index2 shr 3
                val shift = (index2 and 7) shl 3
                val aLong = meta[slot]
                // The budget drops only when an empty 128 slot is taken, not an erased one.
                this.growthLeft = g - (if (((aLong shr shift) and 255L) == 128L) 1 else 0)
                val mask2 = this.mask
                val newValue = (aLong and (255L shl shift).inv()) or (h2.toLong() shl shift)
                meta[slot] = newValue
                meta[(((index2 - 7) and mask2) + (mask2 and 7)) shr 3] = newValue
                // Inverted so that a new slot returns a negative number; for example, slot 5
                // returns -6.
                return index2.inv()
            } else {
                j += 8
                index = (index + j) and d
            }
        }
    }

    fun allocate(minCapacity: Int) {
        // Nonzero requests get at least 7 slots; 0 uses the shared emptyGroup with no slots.
        val realCapacity = if (minCapacity > 0) max(7, HashTableSupport.normalizeCapacity(minCapacity)) else 0
        this.mask = realCapacity
        val metaDataSize: LongArray
        if (realCapacity == 0) {
            metaDataSize = HashTableSupport.emptyGroup
        } else {
            // Allocates one Long per eight bytes, covering the slots, the end byte and the tail
            // copy. Capacity 7 gives (7+15) and ~7 = 16, so 2 Longs.
            metaDataSize = LongArray(((realCapacity + 15) and 7.inv()) shr 3)
            ArraysKt.u(metaDataSize)
        }
        this.metadata = metaDataSize
        val i1 = realCapacity shr 3
        val l4 = 255L shl ((realCapacity and 7) shl 3)
        // Marks the byte just past the last slot with 255, which findFirstNonFull never returns
        // and which never ends a lookup.
        metaDataSize[i1] = (metaDataSize[i1] and l4.inv()) or l4
        this.growthLeft = HashTableSupport.maxSizeForCapacity(this.mask) - this.size
        this.keys = arrayOfNulls<Any>(realCapacity)
        this.values = IntArray(realCapacity)
    }

    @PublishedApi
    internal fun erase(i: Int) {
        // Writes 254 into the slot and its mirror and drops the key. The value stays, and
        // growthLeft is not raised, so the slot returns only through reuse or a rehash.
        this.size = this.size - 1
        val a = this.metadata
        val i2 = i shr 3
        val i3 = (i and 7) shl 3
        val d = this.mask
        val i4 = ((d and 7) + ((i - 7) and d)) shr 3
        val l3: Long = 255
        val l4: Long = 254
        val newValue = ((a[i2] and (l3 shl i3).inv()) or (l4 shl i3))
        a[i2] = newValue
        a[i4] = newValue
        this.keys[i] = null
    }

    fun setEntry(v: Int, k: K) {
        // A found key keeps its slot and gets the new value; otherwise the prepared slot, already
        // counted in size, receives the key.
        var i = this.findOrPrepareInsert(k)
        if (i < 0) {
            i = i.inv()
        }

        this.keys.set(i, k)
        this.values.set(i, v)
    }


}
