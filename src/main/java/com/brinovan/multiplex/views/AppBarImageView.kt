package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The picture at the top of a screen's app bar, such as a discount's image. */
class AppBarImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
