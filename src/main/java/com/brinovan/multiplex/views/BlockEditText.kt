package com.brinovan.multiplex.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.onTextChanged

/** The field of an SMS code: once all its digits are typed, the code goes to [listener]. */
class BlockEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface Callbacks {
        fun submitCode(code: String?)
    }

    var listener: Callbacks? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        onTextChanged { code ->
            if (code.length == CODE_LENGTH) listener?.submitCode(code)
        }
    }

    fun clearCode() {
        setText("")
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
