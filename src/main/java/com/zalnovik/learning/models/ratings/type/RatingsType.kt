package com.zalnovik.learning.models.ratings.type

import unnamed.zc2

class RatingsType {
  public companion object {
    /**
     * Only the name is given here; all three lists are passed empty.
     */
    public val type: zc2 = zc2(
      "RatingsType",
      emptyList<String>(),
      emptyList<Any>(),
      emptyList<String>()
    )
  }
}
