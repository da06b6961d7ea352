/*
 * Saves carousel orders, exposes a user's orders as ObjectBoxLiveData, and removes them per user.
 */
package unnamed;

import com.zalnovik.learning.models.CarouselOrder;
import com.zalnovik.learning.models.User;

import io.objectbox.android.ObjectBoxLiveData;

public interface CarouselOrderRepository {
    void save(CarouselOrder order);

    ObjectBoxLiveData fetch(User user);

    void remove(User user);
}
