// Stand-in for the interface Realm's annotation processor generates for DBOrderItemFilmInfo (the processor is not run here):
// the field accessors the model implements.
package io.realm;

public interface com_brinovan_multiplex_database_orders_db_models_DBOrderItemFilmInfoRealmProxyInterface {
    int realmGet$filmId();

    void realmSet$filmId(int value);

    String realmGet$filmVistaId();

    void realmSet$filmVistaId(String value);

    String realmGet$posterMob();

    void realmSet$posterMob(String value);

    int realmGet$runTime();

    void realmSet$runTime(int value);

    String realmGet$title();

    void realmSet$title(String value);
}
