package com.zalnovik.learning.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view (its attributes: R.styleable.CustomTextView); the e-signature prompt's message is one
 * (SubmitFeedbackBinding binds it).
 */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
