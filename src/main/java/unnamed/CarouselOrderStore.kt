/*
 * Persists CarouselOrder records in ObjectBox under their key field, and uses a user's uniqueKey
 * as that key when reading or deleting.
 */
package unnamed

import com.zalnovik.learning.models.CarouselOrder
import com.zalnovik.learning.models.CarouselOrder_
import com.zalnovik.learning.models.User
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class CarouselOrderStore @Inject constructor(
  private val boxStore: BoxStore
) : CarouselOrderRepository {

  private val carouselOrderBox = boxStore.boxFor(CarouselOrder::class.java)

  // Each call builds its own query for the requested key.
  override fun save(carouselOrderList: CarouselOrder) {
    // Upsert by key: if a stored order already has this key, its id is copied onto the incoming
    // object so put overwrites that row instead of adding a new one. With several matches, only
    // the first found is reused.
    carouselOrderBox.query(CarouselOrder_.key.equal(carouselOrderList.key)).build().use { it.find() }.let {
      if (it.isNotEmpty()) {
        carouselOrderList.id = it.first().id
      }
    }
    carouselOrderBox.put(carouselOrderList)
  }

  /**
   * The built query is left open, because the LiveData re-runs it to publish changes while
   * observed.
   */
  override fun fetch(requestingUser: User): ObjectBoxLiveData<CarouselOrder> = ObjectBoxLiveData(
    carouselOrderBox.query(
      CarouselOrder_.key.equal(requestingUser.uniqueKey)
    ).build()
  )

  override fun remove(requestingUser: User) {
    // Deletes every order whose key equals the user's uniqueKey; if none match, nothing changes.
    carouselOrderBox.query(CarouselOrder_.key.equal(requestingUser.uniqueKey)).build().use { it.remove() }
  }
}
