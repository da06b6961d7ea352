package com.zalnovik.learning.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar of the detail screens (the curriculum details' header, whose offset titles the toolbar). Written from its
 * callers (CurriculumDetailsBinding, OffsetChangedListener): an [AppBarLayout] with nothing added.
 */
class CustomAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs)
