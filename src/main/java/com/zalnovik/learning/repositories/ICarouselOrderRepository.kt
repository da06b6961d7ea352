package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.CarouselOrder
import com.zalnovik.learning.models.User
import unnamed.Resource

/**
 * The order of the carousels on the user's LMS home, stored per user so it shows offline.
 */
interface ICarouselOrderRepository {

    fun fetch(user: User): LiveData<Resource<List<CarouselOrder>?>>

    fun remove(user: User)
}
