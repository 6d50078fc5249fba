/*
 * Shows score table rows in a RecyclerView; submitList replaces the adapter's own copy of the
 * rows, and each row binds from an inflated LiGameTableBinding.
 */
package scoretable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.databinding.LiGameTableBinding
import com.brinovan.multiplex.models.game.GameScoreTableItem

/** The rows of the game's score table below its champion; the player's own rows stand out. */
class ScoreTableAdapter : RecyclerView.Adapter<ScoreTableAdapter.ScoreViewHolder>() {

    private val items = mutableListOf<GameScoreTableItem>()

    /**
     * A copy, so the caller's later changes stay out; all rows redraw, with no diff.
     */
    fun submitList(list: List<GameScoreTableItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder =
        ScoreViewHolder(LiGameTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ScoreViewHolder(private val binding: LiGameTableBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameScoreTableItem) {
            // position arrives as text, already counted from 1.
            binding.tvPosition.text = item.position
            binding.tvPlayerName.text = item.nickName
            binding.tvPlayerPhone.text = item.phone
            binding.tvRating.text = item.score.toString()
            // Set on every bind, so a recycled row drops the highlight of an earlier player's row.
            binding.bgContainer.isSelected = item.isLocalUser
        }
    }
}
