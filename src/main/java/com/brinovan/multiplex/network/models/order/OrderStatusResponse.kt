/*
 * Carries the status of one order as returned in JSON and lets it travel between Android
 * components as a Parcelable. Gson fills the fields by their name annotations, and absent keys
 * keep the declared defaults, such as -1 for transactionNumber. writeToParcel flattens the object
 * field by field and the Parcel constructor rebuilds it, so both must list the fields in the same
 * order with matching types. Nested Pdf, MXTicket and MXConcessionInfo lists travel through their
 * own CREATOR objects.
 */
package com.brinovan.multiplex.network.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

class OrderStatusResponse(
    @field:JsonName("pdf")
    val pdf: List<Pdf>? = null,
    @field:JsonName("order_id")
    var orderId: String? = null,
    @field:JsonName("CinemaID")
    var cinemaId: String = "",
    @field:JsonName("CinemaName")
    var cinemaName: String = "",
    @field:JsonName("CinemaCity")
    var cinemaCity: String = "",
    @field:JsonName("CinemaAddress")
    var cinemaAddress: String = "",
    @field:JsonName("FilmName")
    var filmName: String = "",
    @field:JsonName("FilmHOCode")
    var filmHOCode: String = "",
    @field:JsonName("SessionDate")
    var sessionDate: String = "",
    @field:JsonName("SessionTime")
    var sessionTime: String = "",
    @field:JsonName("checkoutPage")
    var checkoutPage: String = "",
    @field:JsonName("p24link")
    var p24link: String = "",
    @field:JsonName("PaymentStatus")
    var paymentStatus: String = "",
    @field:JsonName("VistaStatus")
    var vistaStatus: String = "",
    @field:JsonName("BookingNumber")
    var bookingNumber: String? = null,
    @field:JsonName("SessionDateTimeIso")
    var sessionDateTimeIso: String = "",
    @field:JsonName("TransactionNumber")
    var transactionNumber: Int = -1,
    @field:JsonName("GoogleEventTicketJWT")
    var googleEventTicketJWT: String? = null,
    @field:JsonName("OrderPosterUrl")
    var orderPosterUrl: String? = null,
    @field:JsonName("OrderType")
    var orderType: String? = null,
    @field:JsonName("OrderedConcession")
    var orderedConcession: Boolean = false,
    @field:JsonName("CensorRating")
    var censorRating: String = "",
    @field:JsonName("OrderTotalAmountCents")
    var orderTotalAmountCents: Int? = null,
    @field:JsonName("QRinfo")
    var qRinfo: List<MXTicket>? = null,
    @field:JsonName("ConcessionInfo")
    var concessionInfo: List<MXConcessionInfo>? = null
) : Parcelable {

    // Reads values in exactly the order writeToParcel wrote them. A field added, removed or moved
    // in one must change in the other, or every later value lands in the wrong parameter. Each
    // string falls back to an empty string when the parcel holds null, so a null orderId or
    // bookingNumber comes back empty rather than null.
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Pdf.CREATOR),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(MXTicket.CREATOR),
        parcel.createTypedArrayList(MXConcessionInfo.CREATOR)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null pdf list is written as a null marker, which createTypedArrayList turns back into
        // null, unlike the strings.
        parcel.writeTypedList(pdf)
        parcel.writeString(orderId)
        parcel.writeString(cinemaId)
        parcel.writeString(cinemaName)
        parcel.writeString(cinemaCity)
        parcel.writeString(cinemaAddress)
        parcel.writeString(filmName)
        parcel.writeString(filmHOCode)
        parcel.writeString(sessionDate)
        parcel.writeString(sessionTime)
        parcel.writeString(checkoutPage)
        parcel.writeString(p24link)
        parcel.writeString(paymentStatus)
        parcel.writeString(vistaStatus)
        parcel.writeString(bookingNumber)
        parcel.writeString(sessionDateTimeIso)
        parcel.writeInt(transactionNumber)
        parcel.writeString(googleEventTicketJWT)
        parcel.writeString(orderPosterUrl)
        parcel.writeString(orderType)
        // The Boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (orderedConcession) 1 else 0)
        parcel.writeString(censorRating)
        // writeValue tags the value with its type, so a null total comes back as null instead of
        // the 0 that writeInt would force.
        parcel.writeValue(orderTotalAmountCents)
        parcel.writeTypedList(qRinfo)
        parcel.writeTypedList(concessionInfo)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcel and
    // createTypedArrayList use to rebuild instances.
    companion object CREATOR : Parcelable.Creator<OrderStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderStatusResponse {
            return OrderStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
