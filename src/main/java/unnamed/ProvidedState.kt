/*
 * Keeps an ld key and a state whose value n replaces with a Tt3, built from that key and the SD3
 * read for KE3.a_4. Equality compares only the key.
 */
package unnamed

class ProvidedState() : e12, h12 {
    val state: Lm2 = Oe.h(bM0(0))
    var key: ld? = null

    constructor(key: ld) : this() {
        this.key = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProvidedState) return false
        return other.key == key
    }

    override fun getKey(): Gy2<*> {
        return KE3.a_4
    }

    override fun getValue(): SD3 {
        return state.value as SD3
    }

    override fun hashCode(): Int {
        // key!! throws when the instance was built with the no-argument constructor and key was
        // never set.
        return key!!.hashCode()
    }

    override fun n(i: i12) {
        val colorScheme = i.p(KE3.a_4) as SD3

        val tt = Tt3(this.key, colorScheme)

        this.state.setValue(tt)
    }
}
