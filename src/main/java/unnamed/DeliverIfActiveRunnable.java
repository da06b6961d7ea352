package unnamed;

/**
 * The flag is read when this runs, not when it is posted, so a deactivation in between drops the
 * result.
 */
public final class DeliverIfActiveRunnable implements Runnable {

  public final ResultDelivery.ActiveState activeState;
  public final ResultDelivery.Result result;

  public DeliverIfActiveRunnable(ResultDelivery.ActiveState activeState, ResultDelivery.Result result) {
    this.activeState = activeState;
    this.result = result;
  }

  @Override
  public final void run() {
    // The result is only handed on while the state is still active.
    if (activeState.active.get()) {
      activeState.callback.deliver(result.value);
    }
  }
}
