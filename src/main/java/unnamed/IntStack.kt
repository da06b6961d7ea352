package unnamed

class IntStack {
    var format: Int = 0 // number of values currently on the stack

    var values: IntArray = IntArray(10)

    fun pop(): Int {
        return values[--format]
    }

    fun push(value: Int) {
        // When full, capacity doubles, e.g. from 10 to 20 on the eleventh push.
        if (format >= values.size) values = values.copyOf(values.size * 2)
        values[format++] = value
    }
}
