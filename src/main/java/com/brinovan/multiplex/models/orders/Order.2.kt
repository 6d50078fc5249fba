package com.brinovan.multiplex.models.orders

import com.brinovan.multiplex.database.orders.db_models.DBOrder
import com.brinovan.multiplex.database.orders.db_models.DBOrderItemFilmInfo
import com.brinovan.multiplex.database.orders.db_models.DBOrderItemInfo
import dbmodels.DBOrderItem

fun DBOrder.toEntity(): Order {
    return Order(
            dateTime = dateTime,
            amount = amount,
            orderId = orderId,
            cardMask = cardMask,
            salesPoint = salesPoint,
            transactionNumber = transactionNumber,
            bookingNumber = bookingNumber,
            pkpassUrls = pkpassUrls.toList(),
            pdfUrl = pdfUrl,
            cinema = cinema,
            cinemaVistaId = cinemaVistaId,
            paymentStatus = paymentStatus,
            poster = poster,
            items = items.map { it.toEntity() },
            rating = rating
    )
}

fun DBOrderItem.toEntity(): OrderItem {
    return OrderItem(
            orderId = orderId,
            quantity = quantity,
            itemInfo = itemInfo!!.toEntity(),
            priceCents = priceCents,
            discountCents = discountCents,
            title = title,
            subtitle = subtitle,
            count = count,
            status = status,
            note = note,
            extraId = extraId,
            filmInfo = filmInfo?.toEntity(),
            extras = extras.toList()
    )
}

fun DBOrderItemFilmInfo.toEntity(): OrderItemFilmInfo {
    return OrderItemFilmInfo(
            filmId = filmId,
            filmVistaId = filmVistaId,
            posterMob = posterMob,
            runTime = runTime,
            title = title
    )
}

fun DBOrderItemInfo.toEntity(): OrderItemInfo {
    return OrderItemInfo(
            id = id,
            vistaId = vistaId,
            name = name,
            code = code,
            kind = kind,
            description = description
    )
}
