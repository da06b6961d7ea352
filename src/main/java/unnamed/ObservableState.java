/*
 * Holds a current value in an AtomicReference, possibly a Failure, and pushes it to listeners,
 * each on its own executor. addListener wraps a callback in a Subscriber, replacing any earlier
 * subscription of that callback, and schedules an immediate delivery; removeListener deactivates
 * the subscription and drops it. A Subscriber delivers only values that differ from the one it
 * last delivered, and it runs at most one delivery task at a time, looping while newer versions
 * are requested. snapshot returns the current value as an already completed future.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ObservableState<T> implements ObservableTask<T> {

    /**
     * lock guards subscribers; activeSubscribers is a copy-on-write set, so it can be iterated
     * without lock while listeners are added or removed.
     */
    public final Object lock = new Object();
    public int version = 0;
    public boolean disposed = false;

    /**
     * Keyed by callback, so one listener object has at most one live Subscriber.
     */
    public final HashMap<ObservableTask.Listener<? super T>, Subscriber<T>> subscribers = new HashMap<>();
    public final CopyOnWriteArraySet<Subscriber<T>> activeSubscribers = new CopyOnWriteArraySet<>();

    public final AtomicReference<Object> state;

    public ObservableState(StateValue initialState) {
        this.state = new AtomicReference<>(initialState);
    }

    @Override
    public final void addListener(Executor executor, ObservableTask.Listener<? super T> callback) {
        Subscriber<T> subscriber;

        synchronized (lock) {
            // Unregister existing subscription
            Subscriber<T> previousSubscriber = subscribers.remove(callback);
            if (previousSubscriber != null) {
                // Clearing active first makes a delivery already queued for the old Subscriber
                // return without calling the callback.
                previousSubscriber.active.set(false);
                activeSubscribers.remove(previousSubscriber);
            }

            // Register new subscription
            subscriber = new Subscriber<>(state, executor, callback);
            subscribers.put(callback, subscriber);
            activeSubscribers.add(subscriber);
        }

        // Deliver the current state
        subscriber.schedule(0);
    }

    @Override
    public final void removeListener(ObservableTask.Listener<? super T> callback) {
        synchronized (lock) {
            // Unregister subscription
            Subscriber<T> subscriber = subscribers.remove(callback);
            if (subscriber != null) {
                subscriber.active.set(false);
                activeSubscribers.remove(subscriber);
            }
        }
    }

    public final ImmediateFuture snapshot() {
        Object state = this.state.get();

        // A Failure becomes a failed future carrying its error; any other value goes to
        // immediateResult unchanged.
        if (state instanceof Failure) {
            Throwable error = ((Failure) state).getError();
            return new ImmediateFuture.Failed<>(error);
        } else {
            return FutureUtils.immediateResult(state);
        }
    }

    public abstract static class Failure {

        abstract public Throwable getError();

    }

    public static final class Subscriber<T> implements Runnable {

        /**
         * The sentinel never equals a real state, so the first comparison in run always differs
         * and the first value, even null, is delivered.
         */
        public static final Object UNSET = new Object();

        public final AtomicBoolean active = new AtomicBoolean(true);
        public final AtomicReference<Object> stateRef;

        public final Executor executor;
        public final ObservableTask.Listener<? super T> observer;

        public Object lastValue = UNSET;
        public int lastVersion = -1;
        /**
         * scheduled stays true while a task is queued or running, so lastValue is touched by only
         * one delivery at a time.
         */
        public boolean scheduled = false;

        public Subscriber(AtomicReference<Object> stateRef, Executor executor, ObservableTask.Listener<? super T> observer) {
            this.stateRef = stateRef;
            this.executor = executor;
            this.observer = observer;
        }

        public final void schedule(int version) {
            synchronized (this) {
                if (!active.get()) {
                    return;
                }
                // Requests at or below lastVersion are dropped: a second schedule(0) does nothing,
                // while schedule(1) during a running delivery only raises lastVersion, and that
                // task's loop picks it up.
                if (version <= lastVersion) {
                    return;
                }
                lastVersion = version;
                if (scheduled) {
                    return;
                }
                scheduled = true;
            }

            try {
                // If the executor rejects the task, scheduled is reset so a later, higher version
                // can try again; the exception is not rethrown.
                executor.execute(this);
            } catch (Throwable e) {
                // Rollback scheduling
                synchronized (this) {
                    scheduled = false;
                }
            }
        }

        @Override
        public final void run() {
            Object value;
            int version;

            synchronized (this) {
                if (!active.get()) {
                    // Don't run a task that is not active anymore
                    // Don't leave "scheduled" true
                    scheduled = false;
                    return;
                }
                value = stateRef.get();
                version = lastVersion;
            }

            for (; ; ) {
                // The equality check skips repeats, so two versions holding equal values call the
                // observer once.
                if (!Objects.equals(lastValue, value)) {
                    lastValue = value;
                    if (value instanceof ObservableState.Failure) {
                        // A Failure is reported without its error; snapshot exposes the error
                        // itself.
                        observer.onEmpty();
                    } else {
                        observer.onResult((T) value);
                    }
                }

                synchronized (this) {
                    // Stop when no other task has increased version
                    if (version == lastVersion || !active.get()) {
                        scheduled = false;
                        return;
                    }
                    // Otherwise loop again with the latest state
                    value = stateRef.get();
                    version = lastVersion;
                }
            }
        }

    }

}
