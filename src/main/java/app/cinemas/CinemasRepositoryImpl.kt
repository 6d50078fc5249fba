/*
 * Reads every stored cinema from the default Realm and copies the results out of Realm, so they
 * stay usable after use closes the instance, then maps each to the app model.
 */
package app.cinemas

import com.brinovan.multiplex.database.cinemas.db_models.DBCinema
import com.brinovan.multiplex.models.cinemas.Cinema
import com.brinovan.multiplex.models.cinemas.toEntity
import io.realm.Realm
import javax.inject.Inject

/** Reads the cinemas kept in the app's database. */
class CinemasRepositoryImpl @Inject constructor() : CinemasRepository {

    override suspend fun getCinemas(): List<Cinema> =
        Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(DBCinema::class.java).findAll()).map { it.toEntity() }
        }
}
