package unnamed

/**
 * One of NavHolder's helpers (built as CurriculumEventMapper(holder, 1)); its caller reads no member of it.
 */
class CurriculumEventMapper(val target: Any, val kind: Int)
