/*
 * A Runnable that wraps host in a new ScheduledTask on each run and hands it to
 * host.runner.runWith.
 */
package unnamed;

public final class StartupTask implements Runnable {

    public final ServiceHost host;

    public StartupTask(ServiceHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ServiceHost host = this.host;
        ScheduledTask task = new ScheduledTask(host);
        host.runner.runWith(task);
    }

}
