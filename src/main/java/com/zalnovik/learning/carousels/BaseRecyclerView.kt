package com.zalnovik.learning.carousels

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows take the user's theme colour ([themeColor]; null keeps the rows' own colours).
 */
open class BaseRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var themeColor: Int? = null
}
