// Stand-in for the interface Realm's annotation processor generates for DBOrderItemInfo (the processor is not run here):
// the field accessors the model implements.
package io.realm;

public interface com_brinovan_multiplex_database_orders_db_models_DBOrderItemInfoRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$vistaId();

    void realmSet$vistaId(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$code();

    void realmSet$code(String value);

    String realmGet$kind();

    void realmSet$kind(String value);

    String realmGet$description();

    void realmSet$description(String value);
}
