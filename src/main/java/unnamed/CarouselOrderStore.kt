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

  /**
   * One query is reused; every call sets the key parameter before running it.
   */
  private val keyQuery = carouselOrderBox.query(CarouselOrder_.key.equal("")).build()

  override fun save(carouselOrderList: CarouselOrder) {
    // Reusing the stored id for an existing key makes put overwrite that row instead of inserting
    // a duplicate.
    keyQuery.setParameter(CarouselOrder_.key, carouselOrderList.key).find().let {
      if (it.isNotEmpty()) {
        carouselOrderList.id = it.first().id
      }
    }
    carouselOrderBox.put(carouselOrderList)
  }

  /**
   * Only orders whose key equals the user's unique key are observed.
   */
  override fun fetch(requestingUser: User): ObjectBoxLiveData<CarouselOrder> = ObjectBoxLiveData(
    keyQuery.setParameter(
      CarouselOrder_.key,
      requestingUser.uniqueKey
    )
  )

  /**
   * Deletes every row with the user's key.
   */
  override fun remove(requestingUser: User) {
    keyQuery.setParameter(CarouselOrder_.key, requestingUser.uniqueKey).remove()
  }
}
