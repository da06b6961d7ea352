package unnamed

/**
 * Pointer input block that consumes the first press, opens the context menu of [handler]
 * at the press position and then consumes the matching release.
 */
fun collectStateLambda(handler: ContextMenuPointerHandler): suspend GestureScope.() -> Unit = {
    val press = awaitFirstMain()
    press.consume()
    handler.state.status.value = ContextMenuState.Status2.Open(press.position)
    awaitRelease(PointerPass.Main)?.consume()
}
