/*
 * Listener contract for a task result: listeners register with an Executor and receive onResult or
 * onEmpty.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ObservableTask<T> {

    interface Listener<T> {
        void onEmpty();

        void onResult(T t);
    }

    void addListener(Executor executor, Listener<? super T> listener);

    void removeListener(Listener<? super T> listener);
}
