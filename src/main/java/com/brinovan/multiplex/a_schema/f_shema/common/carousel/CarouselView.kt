/*
 * Draws the row with a horizontal RecyclerView whose adapter asks this view for the count, the
 * item layout and the binding. The setters only store values; refresh or setCurrentItem rebinds
 * the items. The selected index lives in currentItem and is moved by setCurrentItem or by a tap,
 * and only a tap reports the new position.
 */
package com.brinovan.multiplex.a_schema.f_shema.common.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R

/**
 * A horizontal row of [size] items made from the layout [setResource] names and filled by the
 * [setCarouselViewListener]; a tap selects an item and tells [setCarouselPositionChange].
 */
class CarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var size = 0
    private var spacing = 0
    /**
     * This is the layout inflated for each item; it has to be set before the list lays out a
     * nonzero size.
     */
    private var resource = 0
    private var currentItem = 0
    private var viewListener: (View, Int) -> Unit = { _, _ -> }
    private var positionChange: (Int) -> Unit = {}
    private val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_carousel, this, true)
        recyclerView = findViewById(R.id.carouselRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = ItemsAdapter()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Half the spacing on each side gives a full spacing between neighbours and half
                // at the outer edges; a spacing of 20 gives 10 on each side.
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        })
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun setSpacing(spacing: Int) {
        this.spacing = spacing
    }

    fun setResource(resource: Int) {
        this.resource = resource
    }

    fun setCarouselViewListener(listener: (View, Int) -> Unit) {
        viewListener = listener
    }

    fun setCarouselPositionChange(listener: (Int) -> Unit) {
        positionChange = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        recyclerView.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentItem(position: Int) {
        // Out-of-range positions are ignored: with a size of 5, both -1 and 5 leave the selection
        // as it was.
        if (position !in 0 until size) return
        currentItem = position
        // All items are rebound so that both the old and the new item update their selected state.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scrollToPosition(position)
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resource, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The listener fills the view first, and then its selected state is set.
            viewListener(holder.itemView, position)
            holder.itemView.isSelected = position == currentItem
            holder.itemView.setOnClickListener {
                // The position is read at tap time, since a holder is reused for other positions
                // after it was bound.
                val picked = holder.adapterPosition
                if (picked != currentItem) {
                    setCurrentItem(picked)
                    positionChange(picked)
                }
            }
        }
    }
}
