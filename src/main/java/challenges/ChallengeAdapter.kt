/*
 * Shows challenges as list rows, each with the title and a completion arrow. setChallenges
 * replaces the backing list and rebinds every row. Tapping a row passes its challenge to the first
 * callback. Tapping the arrow opens a confirm dialog, and the second callback runs only when the
 * user confirms. The adapter never changes a challenge's completed state itself, so the arrow
 * shows a new state only after the caller passes fresh items.
 */
package challenges

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.challenge.Challenge
import app.dialogs.ConfirmDialog
import kotlinx.android.synthetic.main.list_item_challenge.view.*

class ChallengeAdapter(
    private val onChallengeClickListener: (Challenge) -> Unit,
    private val onCompleteChallengeClickListener: (Challenge) -> Unit
) : RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder>() {

    // Owned by the adapter: setChallenges copies the given items in, so later edits to the
    // caller's list don't show until it is called again.
    private val challenges: ArrayList<Challenge> = ArrayList()

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.bind(challenges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_challenge, parent, false)
        return ChallengeViewHolder(view)
    }

    fun setChallenges(items: List<Challenge>) {
        challenges.clear()
        challenges.addAll(items)

        // Every row is redrawn because no per-item diff is computed; an empty list clears all
        // rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = challenges.size

    inner class ChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(challenge: Challenge) {
            with(itemView) {
                tv_challenge_name.text = challenge.title
                updateCompleteArrow(challenge.isCompleted)

                // Listeners are set again on every bind, so a recycled holder acts on the
                // challenge it now shows.
                imv_complete_arrow.setOnClickListener { view ->
                    ConfirmDialog.showConfirmDialog(context) {
                        onCompleteChallengeClickListener(challenge)
                    }
                }

                setOnClickListener { view -> onChallengeClickListener(challenge) }
            }
        }

        private fun updateCompleteArrow(completed: Boolean) {
            itemView.let { itemView ->
                itemView.imv_complete_arrow.isEnabled = !completed

                // Completed rows get an accent tint and a disabled arrow; others get white_gray.
                // SRC_ATOP tints only the icon's opaque pixels.
                val color = ContextCompat.getColor(itemView.context, if (completed) R.color.colorAccent else R.color.white_gray)
                itemView.imv_complete_arrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
