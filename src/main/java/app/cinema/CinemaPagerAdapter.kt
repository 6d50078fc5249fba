/*
 * Supplies a three-page tab pager for a cinema screen: films, coming-soon films and orders. The
 * three fragments are created once in init and handed out by position through getItem, while
 * getPageTitle and iconResource map the same positions to a title string and a drawable. Each time
 * the pager instantiates page 0 or 1, instantiateItem wraps that fragment in a new presenter and
 * starts its load. The presenter gets the API client taken from the application object, plus the
 * cinema and city identifiers.
 */
package app.cinema

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.comingsoon.ComingSoonPresenter
import app.films.FilmsPresenter
import androidx.fragment.app.FragmentPagerAdapter as FragmentPagerAdapterBase
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_orders.OrdersFragment
import com.brinovan.multiplex.main.coming_soon.ComingSoonFilms
import com.brinovan.multiplex.main.films.FilmsFragment
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.api_client.MultiplexApiClient

class CinemaPagerAdapter(activity: AppCompatActivity,
                         private val cinemaId: String,
                         private val cinemaIdSet: Set<String>,
                         private val apiService: ApiService,
                         private val cityId: String
                        )
    : FragmentPagerAdapterBase(activity.supportFragmentManager) {
    private val activity: Activity = activity
    private val infoApiClient: MultiplexApiClient
    private val fragments: MutableList<Fragment> = ArrayList()

    companion object {
        val pageCount: Int = 2
    }

    init {
        // The application object must be a MultiplexApp, or this cast throws during construction.
        infoApiClient = (activity.application as MultiplexApp).multiplexApiClient
        // Insertion order fixes the positions: 0 films, 1 coming soon, 2 orders. This order must
        // match getPageTitle, iconResource and the casts in instantiateItem.
        fragments.add(FilmsFragment())
        fragments.add(ComingSoonFilms())
        fragments.add(OrdersFragment.newInstance())
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> activity.resources.getString(R.string.cinema_films)
            1 -> activity.resources.getString(R.string.cinema_soon)
            2 -> activity.resources.getString(R.string.tickets)
            else -> return super.getPageTitle(position)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class returns a fragment the manager already holds for this position and calls
        // getItem only when none exists, so the cast below applies to either case.
        val fragment = super.instantiateItem(container, position)
        when (position) {
            0 -> {
                // A new presenter is built and loaded on every instantiation, including when an
                // existing fragment is reused.
                val presenter = FilmsPresenter(infoApiClient, fragment as FilmsFragment, cinemaId, cityId, cinemaIdSet)
                presenter.load(true)
            }
            1 -> {
                val presenter = ComingSoonPresenter(infoApiClient, fragment as ComingSoonFilms, cinemaId)
                presenter.load(true)
            }
            2 -> fragment as OrdersFragment
        }
        return fragment
    }

    @DrawableRes
    fun iconResource(position: Int): Int {
        // Positions outside 0..2 yield 0, which is not a drawable resource.
        return when (position) {
            0 -> return R.drawable.ic_kino
            1 -> return R.drawable.ic_soon
            2 -> return R.drawable.ic_ticket_white
            else -> return 0
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> fragments[position]
            1 -> fragments[position]
            2 -> fragments[position]
            else -> {
                throw ClassCastException()
            }
        }
    }


}
