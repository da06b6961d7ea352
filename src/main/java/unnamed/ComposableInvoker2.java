package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final ChannelViewModel viewModel;
    public final int changed;

    public ComposableInvoker2(ChannelViewModel channelViewModel, int i) {
        this.viewModel = channelViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ChannelDetailScreensKt.EmptyState(this.viewModel, (MutableSession) obj, kI0.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
