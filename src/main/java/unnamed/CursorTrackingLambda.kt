/*
 * Sets cursor selection-handle info under selectionHandleInfoKey, reading the position from
 * cursorPositionProvider on each call.
 */
package unnamed

class CursorTrackingLambda(
   val cursorPositionProvider: LongProvider,
): (ValueSetter) -> Unit {
   override fun invoke(setter: ValueSetter) {
      setter.setValue(
         Dimens.selectionHandleInfoKey,
         SelectionHandleInfo(
            handle =  SelectionHandle.Cursor,
            position = cursorPositionProvider.value(),
            direction = PointerButton.Middle,
            isStart =  true
         )
      )
   }
}
