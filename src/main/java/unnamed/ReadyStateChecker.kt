package unnamed

class ReadyStateChecker(val host: StateHost) : LayoutResult2 {

    /**
     * Reads the host's state on every call; nothing is cached.
     */
    override fun isReady(): Boolean = host.state().isReady

    companion object {
        // Notifies the host of a state change only while it is still ready
        val CALLBACK: (ReadyStateChecker) -> Unit = { checker ->
            if (checker.isReady()) {
                checker.host.onStateChanged()
            }
        }
    }
}
