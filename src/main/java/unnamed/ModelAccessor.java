/*
 * MeasureScope that also exposes a BottomSheetState through getViewModel.
 */
package unnamed;

public interface ModelAccessor extends MeasureScope {

    public BottomSheetState getViewModel();
}
