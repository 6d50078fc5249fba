/*
 * Turns the game client's publish call into an RxJava 1 Observable of score table rows.
 */
package repository

import app.repository.GameScoreSource
import app.ui.toV1Observable
import com.brinovan.multiplex.models.game.GameScoreTableItem
import com.brinovan.multiplex.network.api_client.GameApiClient
import rx.Observable

/** Publishes the player's score under the player's name and answers the score table, the player's rows marked. */
class GameRepository(private val gameApiClient: GameApiClient) : GameScoreSource {

    /**
     * id is the published name and also marks the rows whose nickname equals it; position counts
     * from 1 in the server's order, so the third entry reads "3", and missing fields become 0 or
     * empty.
     */
    override fun getScoreTable(id: String, count: Int): Observable<List<GameScoreTableItem>> =
        gameApiClient.publishGameResult(id, count).toV1Observable()
            .map { response ->
                response.scores.orEmpty().mapIndexed { index, item ->
                    GameScoreTableItem(
                        score = item.score ?: 0,
                        phone = item.phone.orEmpty(),
                        nickName = item.nickName.orEmpty(),
                        position = (index + 1).toString(),
                        isLocalUser = item.nickName == id
                    )
                }
            }
}
