/*
 * Shows a one-time promo overlay. Once its view is created, it records in preferences that the
 * prompt was dismissed, and every touch on its root view removes the fragment. A touch on the
 * region view sets userTouched, which stops the root listener from consuming later events. When
 * the fragment is destroyed, the host activity is notified if it implements CloseListener.
 */
package com.brinovan.multiplex.film_selfie.promo

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.AppPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.R.id as ViewIds

class SomethingNew : BaseFragment() {

    /**
     * Lazy, so the preferences object is built on first use in onViewCreated, when the fragment
     * already has a context.
     */
    private val menu by lazy { AppPreferences(context) }
    /**
     * Set by the first touch on the region view and never reset, so from then on the root listener
     * returns false.
     */
    private var userTouched = false

    // Views already looked up, keyed by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int = com.brinovan.multiplex.R.layout.f_filmselfie_promo

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val view = getView()?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    /**
     * The safe cast means a host that does not implement CloseListener gets no callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? CloseListener)?.onClosed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())
        menu.dismissSomethingNewPrompt()
        (findCachedView(ViewIds.regionOpenMenuClick) as FrameLayout).setOnTouchListener { _, _ -> userTouched = true; false }
        // Runs for every touch event, so the fragment is removed on the first event it sees. If
        // the fragment is detached from its activity, nothing is removed, but the same return
        // value is still used.
        view.setOnTouchListener { _, _ ->
            val fm = this.activity?.supportFragmentManager ?: return@setOnTouchListener !userTouched
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.remove(this)?.commit()
            !userTouched
        }
    }

    /**
     * Implemented by the host activity to learn when this overlay has been destroyed.
     */
    interface CloseListener {
        fun onClosed()
    }

    companion object
}
