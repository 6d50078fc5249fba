/*
 * Shows a loyalty card summary: the card number as text and as a QR code, the level label, the
 * points balance and a subscription tier chosen from the numeric loyalty level. bindLoyalty fills
 * all of these and returns the view.
 */
package com.brinovan.multiplex.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.levels.Level
import app.ui.QrCodeLoader

class LoyaltyView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs)  {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.loyalty_view_layout, this)
    }
    @SuppressLint("SetTextI18n")
    fun bindLoyalty(balance:UserInfo.Balance, card: UserInfo.Card?,curLevel: Level) : LoyaltyView{
        // A null card or a null number shows an empty string.
        val bardCodeStr = card?.number ?: ""
        findViewById<TextView>(R.id.bar_code_text_view).setText(bardCodeStr)

        // Keeps only the digits of the level name and appends a fixed suffix.
        findViewById<TextView>(R.id.loyalty_level).text = "${QrCodeLoader.digitsOnly(curLevel.name)} - й"
        findViewById<TextView>(R.id.points_view).text = balance.points.toString()
        // Levels 6 to 8 map to CLASSIC and 9 to 11 to PREMIUM. Any other value, such as 5 or 12,
        // maps to FREE START.
        findViewById<TextView>(R.id.subscription_type).text = when(balance.loyaltyLevel){
            6,7,8 -> "CLASSIC"
            9,10,11 -> "PREMIUM"
            else -> "FREE START"
        }
        // The QR image loads only for a non-empty card number, at a fixed size of 100 rather than
        // one taken from a dimension resource. Otherwise the image view keeps its previous
        // content.
        card?.let { mCard->
            mCard.number?.let { mCardNumber ->
                if(mCardNumber.isNotEmpty()) {
                    QrCodeLoader.loadQrInto(findViewById<ImageView>(R.id.bar_code_image_view), mCardNumber,100)
                }
            }
        }

        return this@LoyaltyView
    }

}
