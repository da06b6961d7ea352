/*
 * Runnable that delivers one load event. Run splits the captured pair into its Integer and
 * PeriodId parts and passes them, together with the load info and data, to the event listener.
 */
package unnamed;

import android.util.Pair;

public final class MediaSourceEventRunnable implements Runnable {
    public final androidx.media3.exoplayer.k.a listener;
    public final Pair windowAndPeriodId;
    public final LoadInfo loadInfo;
    public final LoadData loadData;

    public MediaSourceEventRunnable(androidx.media3.exoplayer.k.a aVar, Pair pair, LoadInfo loadInfo, LoadData loadData) {
        this.listener = aVar;
        this.windowAndPeriodId = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        // The event listener is read through the captured object when run executes, not when the
        // runnable is built.
        LoadEventListener eventListener = this.listener.this$0.h;
        Pair pair = this.windowAndPeriodId;
        eventListener.onLoadEvent((Integer) pair.first, (MediaSourceDefs.PeriodId) pair.second, this.loadInfo, this.loadData);
    }
}
