package unnamed

/** One button of the markdown styles bar: its icon and the view id the editor looks it up by. */
class StyleButton(val iconRes: Int, val buttonId: Int)
