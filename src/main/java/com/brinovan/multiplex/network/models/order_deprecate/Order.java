/*
 * Deprecated Parcelable model of a booked order with its tickets and concessions, filled through
 * setters and read through getters. Parcelling covers only the id, response and status codes,
 * cinema, film, screen and show-time fields, order id, booking number, poster, card mask and the
 * ticket list, and every other field is null after a round trip. Each type writes and reads its
 * fields in one fixed order, so each constructor taking a Parcel must mirror its writeToParcel
 * step for step. A Concession parcels its owning Order, and because Order never writes
 * concessions, that nesting does not loop.
 */
package com.brinovan.multiplex.network.models.order_deprecate;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinovan.multiplex.models.interfaces.UIConcession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@Deprecated
public class Order implements Parcelable {
    /**
     * addrPkpass, tickets, concessions and savedTickets start null; only getConcessions
     * substitutes an empty collection.
     */
    private List<String> addrPkpass = null;
    private List<Order.Ticket> tickets = null;
    private String addrPdf;
    private String customStatusCode;
    private String customStatusDesc;
    private int id;
    private String respCode;
    private String orderStatusCode;
    private String orderStatusDesc;
    private String cinemaName;
    private String cinemaId;
    private String filmName;
    private String filmId;
    private String screenNumber;
    private String screenName;
    private String filmShowTime;
    private String filmAttributes;
    private String orderId;
    private String vistaTransNumber;
    private String userSessionId;
    private String vistaBookingNumber;
    private String vistaBookingId;
    private String posterUrl;
    private String clientPhoneNumber;
    private String clientUserName;
    private String clientEmail;
    private String transactionDateTime;
    private Collection<Concession> concessions = null;
    private Collection<Ticket> savedTickets = null;
    private String respDesc;
    private String cardMask;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. The ticket list is always created here, so an unparcelled
     * order has a non-null, possibly empty list.
     */
    private Order(Parcel in) {
        this.id = in.readInt();
        this.respCode = in.readString();
        this.orderStatusCode = in.readString();
        this.cinemaName = in.readString();
        this.cinemaId = in.readString();
        this.filmName = in.readString();
        this.screenNumber = in.readString();
        this.screenName = in.readString();
        this.filmShowTime = in.readString();
        this.filmAttributes = in.readString();
        this.orderId = in.readString();
        this.vistaBookingNumber = in.readString();
        this.posterUrl = in.readString();
        this.cardMask = in.readString();
        this.tickets = new ArrayList();
        // readList needs Ticket's class loader to locate its CREATOR for each element that
        // writeList stored.
        in.readList(this.tickets, Ticket.class.getClassLoader());
    }

    /**
     * Leaves every field at its default for code that fills the order through setters.
     */
    public Order() {}


    /**
     * Android looks up this static CREATOR field to rebuild an Order from a parcel.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new Order[size];
        }
    };


    public String getAddrPdf() {
        return addrPdf;
    }


    public List<String> getAddrPkpass() {
        return addrPkpass;
    }


    public String getCardMask() {
        return cardMask;
    }


    public String getCinemaId() {
        return cinemaId;
    }


    public String getCinemaName() {
        return cinemaName;
    }


    public String getClientEmail() {
        return clientEmail;
    }


    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }


    public String getClientUserName() {
        return clientUserName;
    }


    /**
     * Never returns null: an unset collection yields an immutable empty list, so callers must not
     * add to the result in that case.
     */
    public Collection<Concession> getConcessions() {
        if (concessions == null) {
            return Collections.emptyList();
        }

        return concessions;
    }


    public String getCustomStatusCode() {
        return customStatusCode;
    }


    public String getCustomStatusDesc() {
        return customStatusDesc;
    }


    public String getFilmAttributes() {
        return filmAttributes;
    }


    public String getFilmId() {
        return filmId;
    }


    public String getFilmName() {
        return filmName;
    }


    public String getFilmShowTime() {
        return filmShowTime;
    }


    public int getId() {
        return id;
    }


    public String getOrderId() {
        return orderId;
    }


    public String getOrderStatusCode() {
        return orderStatusCode;
    }


    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }


    public String getPosterUrl() {
        return posterUrl;
    }


    public String getRespCode() {
        return respCode;
    }


    public String getRespDesc() {
        return respDesc;
    }


    /**
     * May return null, unlike getConcessions, since savedTickets has no default and is never
     * parcelled.
     */
    public Collection<Ticket> getSavedTickets() {
        return savedTickets;
    }


    public String getScreenName() {
        return screenName;
    }


    public String getScreenNumber() {
        return screenNumber;
    }


    /**
     * Null on a newly constructed order until setTickets is called; non-null after unparcelling.
     */
    public List<Ticket> getTickets() {
        return tickets;
    }


    public String getTransactionDateTime() {
        return transactionDateTime;
    }


    public String getUserSessionId() {
        return userSessionId;
    }


    public String getVistaBookingId() {
        return vistaBookingId;
    }


    public String getVistaBookingNumber() {
        return vistaBookingNumber;
    }


    public String getVistaTransNumber() {
        return vistaTransNumber;
    }


    public void setAddrPdf(String addrPdf) {
        this.addrPdf = addrPdf;
    }


    public void setAddrPkpass(List<String> addrPkpass) {
        this.addrPkpass = addrPkpass;
    }


    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }


    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }


    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }


    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }


    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }


    public void setClientUserName(String clientUserName) {
        this.clientUserName = clientUserName;
    }


    public void setConcessions(Collection<Concession> concessions) {
        this.concessions = concessions;
    }


    public void setCustomStatusCode(String customStatusCode) {
        this.customStatusCode = customStatusCode;
    }


    public void setCustomStatusDesc(String customStatusDesc) {
        this.customStatusDesc = customStatusDesc;
    }


    public void setFilmAttributes(String filmAttributes) {
        this.filmAttributes = filmAttributes;
    }


    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }


    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }


    public void setFilmShowTime(String filmShowTime) {
        this.filmShowTime = filmShowTime;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }


    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }


    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }


    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }


    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }


    public void setSavedTickets(Collection<Ticket> savedTickets) {
        this.savedTickets = savedTickets;
    }


    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }


    public void setScreenNumber(String screenNumber) {
        this.screenNumber = screenNumber;
    }


    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }


    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }


    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }


    public void setVistaBookingId(String vistaBookingId) {
        this.vistaBookingId = vistaBookingId;
    }


    public void setVistaBookingNumber(String vistaBookingNumber) {
        this.vistaBookingNumber = vistaBookingNumber;
    }


    public void setVistaTransNumber(String vistaTransNumber) {
        this.vistaTransNumber = vistaTransNumber;
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout that the private constructor reads; fields not
        // written here are not carried across.
        dest.writeInt(this.id);
        dest.writeString(this.respCode);
        dest.writeString(this.orderStatusCode);
        dest.writeString(this.cinemaName);
        dest.writeString(this.cinemaId);
        dest.writeString(this.filmName);
        dest.writeString(this.screenNumber);
        dest.writeString(this.screenName);
        dest.writeString(this.filmShowTime);
        dest.writeString(this.filmAttributes);
        dest.writeString(this.orderId);
        dest.writeString(this.vistaBookingNumber);
        dest.writeString(this.posterUrl);
        dest.writeString(this.cardMask);
        // writeList stores each Ticket as its class name followed by the output of
        // Ticket.writeToParcel.
        dest.writeList(this.tickets);
    }


    /**
     * One seat in the order; parcelling carries only seat, row, price and barcode, so id and the
     * back-reference to the order are lost in a round trip.
     */
    public static class Ticket implements Parcelable {
        private int id;
        private Order order;
        private String seatNum;
        private String rowNum;
        private String price;
        private String barcodeStr;

        public Ticket() {}


        public String getBarcodeStr() {
            return barcodeStr;
        }

        public int getId() {
            return id;
        }

        /**
         * Null after unparcelling, because the order is not written with the ticket.
         */
        public Order getOrder() {
            return order;
        }

        public String getPrice() {
            return price;
        }


        public String getRowNum() {
            return rowNum;
        }


        public String getSeatNum() {
            return seatNum;
        }


        public void setBarcodeStr(String barcodeStr) {
            this.barcodeStr = barcodeStr;
        }


        public void setId(int id) {
            this.id = id;
        }


        public void setOrder(Order order) {
            this.order = order;
        }


        public void setPrice(String price) {
            this.price = price;
        }


        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }


        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }


        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order that the Parcel constructor below reads.
            dest.writeString(this.seatNum);
            dest.writeString(this.rowNum);
            dest.writeString(this.price);
            dest.writeString(this.barcodeStr);
        }


        /**
         * Package-private, so only the CREATOR and same-package code build tickets from a parcel;
         * id and order stay at their defaults.
         */
        Ticket(Parcel in) {
            this.seatNum = in.readString();
            this.rowNum = in.readString();
            this.price = in.readString();
            this.barcodeStr = in.readString();
        }


        /**
         * Android uses this CREATOR when readList rebuilds each ticket of an order.
         */
        public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
            @Override
            public Ticket createFromParcel(Parcel source) {
                return new Ticket(source);
            }

            @Override
            public Ticket[] newArray(int size) {
                return new Ticket[size];
            }
        };
    }

    /**
     * A purchased item with quantity and optional price; parcelling skips id but includes the
     * owning order.
     */
    public static class Concession implements Parcelable, UIConcession {
        private int id;

        private Order order;

        private int IDD;

        private String description;

        private String headOfficeItemCode;

        /**
         * Nullable price in cents; a flag byte in the parcel records whether a value follows.
         */
        private Long priceInCents;

        private int qty;

        /**
         * Three-state flag, null, true or false, each parcelled as its own byte value.
         */
        private Boolean isLoyaltyMembershipActivation;

        public Concession() {}


        /**
         * Must read exactly what writeToParcel writes: the order, IDD, two strings, a flag byte
         * plus an optional long for the price, the quantity, then one byte for the loyalty flag.
         */
        public Concession(Parcel in) {
            this.order = in.readParcelable(Order.class.getClassLoader());
            this.IDD = in.readInt();
            this.description = in.readString();
            this.headOfficeItemCode = in.readString();
            byte wrappedPriceInCents = in.readByte();
            // Flag 0 means no long was written, so reading one here would consume the quantity
            // instead.
            this.priceInCents = wrappedPriceInCents == 0 ? null : in.readLong();
            this.qty = in.readInt();
            byte wrappedLoyaltyMembershipActivation = in.readByte();
            // 0 restores null, 1 restores true and any other value gives false; the writer uses 2
            // for false.
            this.isLoyaltyMembershipActivation = wrappedLoyaltyMembershipActivation == 0 ? null : (wrappedLoyaltyMembershipActivation == 1);
        }


        /**
         * Returns the same quantity as getQty.
         */
        public int getCountInOrder() {
            return qty;
        }


        public String getDescription() {
            return description;
        }


        public String getHeadOfficeItemCode() {
            return headOfficeItemCode;
        }


        public int getIDD() {
            return IDD;
        }


        public int getId() {
            return id;
        }


        /**
         * Returns empty text instead of null so callers can display it directly.
         */
        public String getItemTitle() {
            return description == null ? "" : description;
        }


        public Boolean getLoyaltyMembershipActivation() {
            return isLoyaltyMembershipActivation;
        }


        public Order getOrder() {
            return order;
        }


        public Long getPriceInCents() {
            return priceInCents;
        }


        /**
         * Multiplies before dividing and truncates: 1250 cents times 3 gives 3750, then 37. A null
         * priceInCents throws NullPointerException on unboxing.
         */
        public long getPriceInOrder() {
            return priceInCents * qty / 100;
        }


        public int getQty() {
            return qty;
        }


        public void setDescription(String description) {
            this.description = description;
        }


        public void setHeadOfficeItemCode(String headOfficeItemCode) {
            this.headOfficeItemCode = headOfficeItemCode;
        }


        public void setIDD(int IDD) {
            this.IDD = IDD;
        }


        public void setId(int id) {
            this.id = id;
        }


        public void setLoyaltyMembershipActivation(Boolean loyaltyMembershipActivation) {
            isLoyaltyMembershipActivation = loyaltyMembershipActivation;
        }


        public void setOrder(Order order) {
            this.order = order;
        }


        /**
         * Passing null makes getPriceInOrder throw until a price is set again.
         */
        public void setPriceInCents(Long priceInCents) {
            this.priceInCents = priceInCents;
        }


        /**
         * Accepts any int, and getPriceInOrder multiplies by whatever is stored here.
         */
        public void setQty(int qty) {
            this.qty = qty;
        }


        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writing the owning order embeds it in this concession's parcel; Order.writeToParcel
            // does not write concessions, so this does not recurse.
            dest.writeParcelable(this.order, flags);
            dest.writeInt(this.IDD);
            dest.writeString(this.description);
            dest.writeString(this.headOfficeItemCode);
            // The flag byte lets the reader tell a missing price from a price of zero.
            if (this.priceInCents == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(this.priceInCents);
            }
            dest.writeInt(this.qty);
            // Encodes null as 0, true as 1 and false as 2, matching the reader.
            dest.writeByte((byte) (this.isLoyaltyMembershipActivation == null ? 0 : (this.isLoyaltyMembershipActivation ? 1 : 2)));
        }


        /**
         * Rebuilds concessions through the public Parcel constructor.
         */
        public static final Creator<Concession> CREATOR = new Creator<Concession>() {
            @Override
            public Concession createFromParcel(Parcel source) {
                return new Concession(source);
            }

            @Override
            public Concession[] newArray(int size) {
                return new Concession[size];
            }
        };
    }
}
