package unnamed

data class Selection(
  val start: AnchorInfo,
  val end: AnchorInfo,
  /** Whether the start and end handles are crossed. */
  val handlesCrossed: Boolean,
) {
  /**
   * Describes one end of the selection: its text direction, its offset and the id of the
   * selectable holding it.
   */
  data class AnchorInfo(
    val direction: TextDirection,
    val offset: Int,
    val selectableId: Long,
  )
}
