/*
 * Contract for emitting a score table chosen by id and count.
 */
package app.repository

import com.brinovan.multiplex.models.game.GameScoreTableItem
import rx.Observable

interface GameScoreSource {
    fun getScoreTable(id: String, count: Int): Observable<List<GameScoreTableItem>>
}
