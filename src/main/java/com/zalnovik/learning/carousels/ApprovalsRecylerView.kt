package com.zalnovik.learning.carousels

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The approvals list (R.id.approvalsRecylerView): the training requests one under the other, shown by
 * unnamed.ApprovalAdapter.
 */
class ApprovalsRecylerView : BaseRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
