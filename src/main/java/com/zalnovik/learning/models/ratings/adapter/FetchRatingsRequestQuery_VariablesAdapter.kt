package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.FetchRatingsRequestQuery
import com.zalnovik.learning.models.ratings.type.adapter.UserRatingsInputType_InputAdapter
import unnamed.P2
import unnamed.ng0
import unnamed.wl1

object FetchRatingsRequestQuery_VariablesAdapter {
  fun serializeVariables(
    writer: wl1,
    value: FetchRatingsRequestQuery,
    customScalarAdapters: ng0,
    withDefaultValues: Boolean,
  ) {
    // The variables object carries a single key, request, written through
    // UserRatingsInputType_InputAdapter.
    writer.h0("request")
    P2.c(UserRatingsInputType_InputAdapter, false).toJson(writer, customScalarAdapters, value.request)
  }
}
