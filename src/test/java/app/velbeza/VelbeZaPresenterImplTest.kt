/*
 * Checks VelbeZaPresenterImpl's per-item counts. Removing at zero stays at zero, adding stops at
 * nine, and `removeItem2` brings the count back to zero in one call.
 */
package app.velbeza

import app.booking.BookingDraft
import app.ui.AppPreferences
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.network.api_client.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VelbeZaPresenterImplTest {

    private val presenter = VelbeZaPresenterImpl(ApiClient(), BookingDraft(), AppPreferences(RuntimeEnvironment.getApplication()))

    @Test
    fun aDishCountsFromNoneToNine() {
        val beer = VelbeZaItem(id = "612", itemName = "Beer, lager", priceInCents = 8000, isAlcohol = true)
        // Removing an item that was never added leaves its count at 0 rather than going negative.
        presenter.removeItem(beer)
        assertEquals(0, presenter.getCount(beer))
        // Ten additions give 9, so the tenth is ignored.
        repeat(10) { presenter.addItem(beer) }
        assertEquals(9, presenter.getCount(beer))
        presenter.removeItem2(beer)
        assertEquals(0, presenter.getCount(beer))
    }

}
