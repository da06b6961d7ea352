/*
 * Handles a tap on a bottom-sheet option, and the argument is ignored. The item's actionId is
 * mapped to the open-camera, open-gallery or open-file action, which is forwarded when a callback
 * is present. Unknown IDs forward nothing. Afterwards the sheet's visible state is set to false
 * unless syncRepository reports it is active.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerOptionHandler implements Function1 {
    public final Function1 callback;
    public final GenericBottomSheetListCompose item;
    public final ScreenSyncRepository syncRepository;
    public final MutableState3 visible;

    public PickerOptionHandler(GenericBottomSheetListCompose genericBottomSheetListItem, Function1 function1, ScreenSyncRepository syncRepository2, MutableState3 mutableState3) {
        this.item = genericBottomSheetListItem;
        this.callback = function1;
        this.syncRepository = syncRepository2;
        this.visible = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = this.item.actionId;
        // A String switch calls hashCode on the key, so a null actionId throws before any branch
        // runs.
        switch (key) {
            case "KEY_CAMERA":
                if (this.callback != null) {
                    this.callback.invoke(CourseAction.OPEN_CAMERA);
                }
                break;
            case "KEY_GALLERY":
                if (this.callback != null) {
                    this.callback.invoke(CourseAction.OPEN_GALLERY);
                }
                break;
            case "KEY_FILE":
                if (this.callback != null) {
                    this.callback.invoke(CourseAction.OPEN_FILE);
                }
                break;
        }
        // While the repository is active, the sheet stays visible after the action is sent.
        if (!this.syncRepository.isActive()) {
            this.visible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
