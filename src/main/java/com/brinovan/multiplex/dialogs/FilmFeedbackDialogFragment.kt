/*
 * Asks the user to rate a film from an order. It reads the order id, title, poster URL and session
 * time from the arguments that newInstance writes, shows them, and loads the poster through Glide
 * with a mask applied. On OK it sends the rating with FriendsApiClient. On success it stores the
 * rating in OrderStore, cancels the order's notification and closes. On failure it only closes.
 */
package com.brinovan.multiplex.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import app.extensions.setOnClick as click
import kotlinx.android.synthetic.main.d_film_feedback.*
import app.orders.repository.OrderStore
import app.ui.DateUtil
import app.ui.PathMasker
import app.ui.applySchedulers
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class FilmFeedbackDialogFragment : DialogFragment() {

    @Inject lateinit var friendsApiClient: FriendsApiClient

    @Inject lateinit var ordersRepository: OrderStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so both lateinit fields are set before onViewCreated uses
        // them; reading them earlier would throw UninitializedPropertyAccessException.
        MultiplexApp.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the custom theme to
        // apply.
        setStyle(1, R.style.AnimationTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.d_film_feedback, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty strings. An empty session time shows no time, and
        // an empty order id is still sent with the rating.
        val orderId = arguments?.getString(KEY_ORDER_ID) ?: ""
        val filmTitle = arguments?.getString(KEY_FILM_TITLE) ?: ""
        val filmPoster = arguments?.getString(KEY_FILM_POSTER) ?: ""
        val sessionTime = arguments?.getString(KEY_SESSION_TIME) ?: ""

        tv_film_title.text = filmTitle
        tv_session_time.text = formatSessionTime(sessionTime)
        // The request is tied to this fragment's lifecycle through Glide.with(this), and the
        // bitmap is masked before it is shown.
        Glide.with(this).asBitmap().load(filmPoster).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                imv_poster.setImageBitmap(PathMasker.applyMask(resource))
            }
        })
        btn_close.click { dismiss() }
        tv_ok?.click {
            // Locks the bar so the value sent and the value re-read on success are the same; a
            // missing bar rates as 0.
            rating_bar?.setIsIndicator(true)
            val progress = rating_bar?.progress ?: 0
            // Only the success path updates the local order and the notification; on error the
            // dialog closes with the stored rating unchanged.
            friendsApiClient.rateFilm(orderId, progress).applySchedulers().subscribe({
                ordersRepository.updateRating(orderId, rating_bar?.progress ?: 0)
                context?.let {
                    // Cancels only a notification that was posted under the id orderId.hashCode().
                    NotificationManagerCompat.from(it).cancel(orderId.hashCode())
                }
                dismiss()
            }, {
                dismiss()
            })
        }
    }

    /**
     * Parses the UTC string into a Calendar, then formats day-month and time in the default locale
     * and joins them with a space. Empty input returns "" without parsing.
     */
    private fun formatSessionTime(sessionTime: String): String {
        if (sessionTime.isEmpty()) return ""

        val calendar = Calendar.getInstance().apply {
            time = DateUtil.parseUtcDate(sessionTime, Locale.getDefault())
        }
        val formattedDay = DateUtil.formatDayMonth(calendar.time, Locale.getDefault())
        val formattedTime = DateUtil.formatTime(calendar.time, Locale.getDefault())
        return "$formattedDay $formattedTime"
    }

    companion object {
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_FILM_TITLE = "KEY_FILM_TITLE"
        const val KEY_FILM_POSTER = "KEY_FILM_POSTER"
        const val KEY_SESSION_TIME = "KEY_SESSION_TIME"

        /**
         * Values go into the arguments Bundle, which the framework restores when the fragment is
         * recreated.
         */
        fun newInstance(orderId: String, sessionTime: String, filmTitle: String, filmPoster: String) =
            FilmFeedbackDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ORDER_ID, orderId)
                    putString(KEY_SESSION_TIME, sessionTime)
                    putString(KEY_FILM_TITLE, filmTitle)
                    putString(KEY_FILM_POSTER, filmPoster)
                }
            }
    }
}
