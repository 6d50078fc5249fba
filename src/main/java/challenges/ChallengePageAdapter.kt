/*
 * Shows each challenge as a page with a title, text, a poster loaded by Glide, and share and
 * complete buttons. getChallengeTitle reads from the same list that drives binding, so titles
 * match pages by position. The complete button asks for confirmation, calls the callback and then
 * rebinds the same item. That rebind hides the button only if the callback has set isCompleted on
 * that Challenge object.
 */
package challenges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.challenge.Challenge
import app.dialogs.ConfirmDialog
import kotlinx.android.synthetic.main.list_item_challenge_page.view.*

class ChallengePageAdapter(
    private val onShareClickListener: (View, Challenge) -> Unit,
    private val onCompleteChallengeClickListener: (Challenge) -> Unit
) : RecyclerView.Adapter<ChallengePageAdapter.ChallengePageViewHolder>() {

    private val challenges: ArrayList<Challenge> = ArrayList()

    // Throws IndexOutOfBoundsException for any position outside 0 until itemCount, which includes
    // every position before setChallenges fills the list.
    fun getChallengeTitle(position: Int): String {
        return challenges[position].title
    }

    override fun onBindViewHolder(holder: ChallengePageViewHolder, position: Int) {
        holder.bind(challenges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengePageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_challenge_page, parent, false)
        return ChallengePageViewHolder(view)
    }

    fun setChallenges(items: List<Challenge>) {
        challenges.clear()
        challenges.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = challenges.size

    inner class ChallengePageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: Challenge) {
            with(itemView) {
                tv_challenge_title.text = item.title
                tv_details.text = item.text
                // Glide replaces any earlier request on imv_poster, so a recycled page does not
                // show the last page's image; ic_challenge_start shows until loading finishes.
                Glide
                    .with(context)
                    .load(item.image)
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.ic_challenge_start))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imv_poster)

                // GONE also frees the button's space, so a completed page lays out without it.
                btn_complete.visibility = if (item.isCompleted) View.GONE else View.VISIBLE

                // The callback gets shareContainer, not the tapped button.
                btn_share.setOnClickListener { view -> onShareClickListener(shareContainer, item) }
                btn_complete.setOnClickListener { view ->
                    ConfirmDialog.showConfirmDialog(context) {
                        onCompleteChallengeClickListener(item)
                        // Rebinding reads item.isCompleted again; if the callback left it false,
                        // the button stays visible.
                        this@ChallengePageViewHolder.bind(item)
                    }
                }
            }
        }
    }
}
