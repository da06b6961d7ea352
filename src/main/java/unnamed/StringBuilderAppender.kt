package unnamed

/** The end of a generated toString (CreateUpdateGoalToGraphCalenderAction): the last value and the closing text. */
object StringBuilderAppender {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: String): String = builder.append(value).append(end).toString()
}
