/*
 * One function class serving several call sites, chosen by id: id 0 forwards the argument to
 * DownloadMaterialDialogFactory.onStatusChanged with the captured status, and any other id clears
 * the loading state when the repository is not syncing. target and extra must match the types the
 * selected branch casts them to, or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int id;
    public final Object target;
    public final Object extra;

    public DispatchFunction(int id, Object target, Object extra) {
        this.id = id;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.id) {
            case 0:
                return DownloadMaterialDialogFactory.onStatusChanged((DownloadMaterialDialogFactory) target, (DownloadingStatusState) extra, p);
            default:
                {
                    Throwable e = (Throwable) p;
                    if (!((SyncRepository) target).isSyncing()) {
                        ((MutableState) extra).setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
