package app.cinemas

import com.brinovan.multiplex.models.cinemas.Cinema

/** The chain's cinemas as the app keeps them (the refund form names an order's cinema from them). */
interface CinemasRepository {
    suspend fun getCinemas(): List<Cinema>
}
