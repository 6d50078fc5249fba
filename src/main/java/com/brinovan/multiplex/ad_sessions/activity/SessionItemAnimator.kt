/*
 * Skips the remove animation: each removal is reported finished at once, and returning false tells
 * RecyclerView that no animation is pending.
 */
package com.brinovan.multiplex.ad_sessions.activity

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SessionItemAnimator : DefaultItemAnimator() {
    override fun animateRemove(viewHolder: RecyclerView.ViewHolder): Boolean {
        dispatchRemoveFinished(viewHolder)
        return false
    }
}
