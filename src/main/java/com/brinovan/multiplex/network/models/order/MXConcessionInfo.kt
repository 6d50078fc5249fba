/*
 * Holds one concession line from an order: its price in cents, quantity, item codes, kind and
 * description. It can also hold a nested DeliveryInfo. Gson fills it from JSON, and the Parcelable
 * methods move it between Android components. The constructor rebuilds the object from the values
 * that writeToParcel wrote, in the same order. DeliveryInfo is written and read as its own
 * Parcelable inside this one.
 */
package com.brinovan.multiplex.network.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

class MXConcessionInfo(
    @JsonName("DealPriceCents")
     var dealPriceCents: Long? = null,
    @JsonName("DeliveryInfo")
     var deliveryInfo: DeliveryInfo? = null,
    @JsonName("HeadOfficeItemCode")
     var headOfficeItemCode: String? = null,
    @JsonName("Id")
     var id: String? = null,
    @JsonName("ItemId")
     var itemId: String? = null,
    @JsonName("Quantity")
     var quantity: Int? = null,
    @JsonName("ItemKind")
     var itemKind: String? = null,
    @JsonName("Description")
     var description: String? = null
) : Parcelable {
    /**
     * Each read lines up with the write at the same place in writeToParcel. Adding a field means
     * adding it at the same spot in both methods.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(DeliveryInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Long and Int fields go through writeValue, which stores a type tag. That lets a
        // null survive the round trip, which writeLong or writeInt could not do.
        parcel.writeValue(dealPriceCents)
        parcel.writeParcelable(deliveryInfo, flags)
        parcel.writeString(headOfficeItemCode)
        parcel.writeString(id)
        parcel.writeString(itemId)
        parcel.writeValue(quantity)
        parcel.writeString(itemKind)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives Android the factory it uses for single objects and for arrays. newArray returns
     * all-null slots that the caller fills.
     */
    companion object CREATOR : Parcelable.Creator<MXConcessionInfo> {
        override fun createFromParcel(parcel: Parcel): MXConcessionInfo {
            return MXConcessionInfo(parcel)
        }

        override fun newArray(size: Int): Array<MXConcessionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
