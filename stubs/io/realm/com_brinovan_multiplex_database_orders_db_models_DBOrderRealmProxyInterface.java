// Stand-in for the interface Realm's annotation processor generates for DBOrder (the processor is not run here):
// the field accessors the model implements.
package io.realm;

import orderitems.DBOrderItem;

public interface com_brinovan_multiplex_database_orders_db_models_DBOrderRealmProxyInterface {
    String realmGet$orderId();

    void realmSet$orderId(String value);

    String realmGet$dateTime();

    void realmSet$dateTime(String value);

    long realmGet$amount();

    void realmSet$amount(long value);

    String realmGet$cardMask();

    void realmSet$cardMask(String value);

    String realmGet$salesPoint();

    void realmSet$salesPoint(String value);

    long realmGet$transactionNumber();

    void realmSet$transactionNumber(long value);

    String realmGet$bookingNumber();

    void realmSet$bookingNumber(String value);

    RealmList<String> realmGet$pkpassUrls();

    void realmSet$pkpassUrls(RealmList<String> value);

    String realmGet$pdfUrl();

    void realmSet$pdfUrl(String value);

    String realmGet$cinemaVistaId();

    void realmSet$cinemaVistaId(String value);

    int realmGet$cinema();

    void realmSet$cinema(int value);

    int realmGet$paymentStatus();

    void realmSet$paymentStatus(int value);

    RealmList<DBOrderItem> realmGet$items();

    void realmSet$items(RealmList<DBOrderItem> value);

    String realmGet$poster();

    void realmSet$poster(String value);

    int realmGet$rating();

    void realmSet$rating(int value);

    boolean realmGet$buyFromCurrentDevice();

    void realmSet$buyFromCurrentDevice(boolean value);
}
