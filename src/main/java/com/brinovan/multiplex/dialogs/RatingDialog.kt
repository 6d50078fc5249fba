/*
 * Asks the user to rate the app and acts on the star value chosen. Five stars open the store page,
 * four stars only close the dialog, and any other value opens the help item of MainActivity. Every
 * choice first records the rating-dialog date and then dismisses the dialog. Views are found
 * through findView, which caches them until the view is destroyed.
 */
package com.brinovan.multiplex.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.main.MainActivity
import menu.MenuItem
import app.ui.AppPreferences
import com.brinovan.multiplex.R.id as ViewIds

internal class RatingDialog : DialogFragment() {

    /**
     * Created lazily, so context is read at the first use inside the rating listener, when the
     * fragment is attached.
     */
    private val helper: AppPreferences by lazy {
        AppPreferences(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_rating, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findView<AppCompatImageView>(ViewIds.btn_close)!!.onClick {
            dismiss()
        }

        findView<RatingBar>(ViewIds.rating_bar)!!.setOnRatingBarChangeListener { _, rating, _ ->
            helper.saveRatingDialogDate()
            // The comparison is an exact float match. A 4.5 rating, if the bar allows half stars,
            // matches neither case and goes to the help branch.
            if (rating == 5F) {
                try {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${context?.packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // no installed app can open the store link
                }
            } else if (rating == 4F) {
                // four stars only close the dialog
            } else {
                (activity as? MainActivity)?.onDrawerItemSelected(MenuItem.HELP)
            }
            dismiss()
        }

    }


    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findView(id: Int): T? {
        var found = viewCache[id]
        if (found == null) {
            found = view?.findViewById(id)
            if (found != null) {
                viewCache[id] = found
            }
        }
        return found as T?
    }
}
