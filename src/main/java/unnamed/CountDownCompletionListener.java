/*
 * Refresh callback that counts the latch down once per completed task, releasing waiting threads
 * when the count reaches zero.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CountDownCompletionListener implements RefreshCallback {
    public final CountDownLatch latch;

    public CountDownCompletionListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onComplete(LoadTask task) {
        this.latch.countDown();
    }
}
