package com.zalnovik.learning.models.ratings.type

import unnamed.zc2

class UserVisibilityInfoType {
  public companion object {
    /**
     * Only the name is given here; all three lists are passed empty.
     */
    public val type: zc2 = zc2(
      "UserVisibilityInfoType",
      emptyList<String>(),
      emptyList<Any>(),
      emptyList<String>()
    )
  }
}
