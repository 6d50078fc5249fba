/*
 * Drives the side drawer: a list of menu items, a badge for the cinema stored in prefs with call
 * and map actions, and a greeting header. The view comes from a binding that is kept for the
 * fragment's lifetime, and onViewCreated wires the list and badge and caches the scroll view. The
 * header is rebuilt on every resume from the stored authorization and user name. The host passes a
 * MenuListener through setMenuListener, which hands it to the adapter to report the tapped item.
 */
package com.brinovan.multiplex.main.drawer_menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.AppComponent
import app.ui.AppPreferences
import app.ui.ToastHelper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.databinding.FDrawerMenuBinding
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.views.CinemaBadgeView
import kc.MenuAdapter
import menu.MenuItem as MenuItem2
import java.util.Locale
import javax.inject.Inject
import com.brinovan.multiplex.R.id as ViewIds

class DrawerMenuFragment : BaseFragment() {

    /**
     * Inflated on first access and then reused, so every onCreateView call returns this same root
     * view.
     */
    private val binding by lazy {
        FDrawerMenuBinding.inflate(layoutInflater)
    }

    /**
     * Set in onViewCreated and null before that, so scrollToTop does nothing until the view
     * exists.
     */
    private var scrollView : NestedScrollView? = null

    /**
     * Created on first use by setMenuListener or setupMenuList, so a listener set before the view
     * exists stays on the adapter the list later receives.
     */
    private val adapter by lazy {
        MenuAdapter()
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.f_drawer_menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the greeting follows the current authorization and stored name.
        updateHeader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls look views up through requireView, so they need the view created first.
        setupMenuList()
        showCinemaBadge(prefs.getCinema())
        scrollView = binding.scrollView

    }

    private fun showCinemaBadge(cinema: Cinema?) {
        val cinemaView = requireView().findViewById<CinemaBadgeView>(ViewIds.cinemaBadgeView)
        // With no stored cinema the badge is hidden and no click listeners are attached.
        cinemaView.visibility = if (cinema != null) View.VISIBLE else View.GONE
        cinema?.let {
            cinemaView.setData(it)
            cinemaView.setOnCallClickListener {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // For example, phone "123" gives "tel:123"; ACTION_DIAL opens the dialer with
                    // the number filled in and does not place the call.
                    data = Uri.parse("tel:${cinema.phone}")
                }
                startActivity(intent)
            }
            cinemaView.setOnLocationClickListener {
                // Locale.ENGLISH keeps a dot as the decimal separator: lat 50.45, lng 30.52 gives
                // "geo:50.450000,30.520000".
                val geoUri = "geo:%f,%f".format(Locale.ENGLISH, cinema.location?.lat, cinema.location?.lng)
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                // Starts the map only if some installed app can handle the geo URI; otherwise a
                // toast is shown.
                if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(mapIntent)
                } else {
                    ToastHelper.showToast(requireActivity(), getString(R.string.install_map_app))
                }
            }
        }
    }

    private fun setupMenuList() {
        val list = requireView().findViewById<RecyclerView>(ViewIds.rvMenuList)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
    }


    private fun updateHeader() {
        // The personal greeting needs both an authorized user and a non-empty name; any other case
        // shows the plain hello text.
        if (prefs.isAuthorized() && hasUserName()) {
            binding.tvUserName.text = getString(R.string.hello_user, prefs.getUserInfo().personal.name)
            binding.tvHello.visibility = View.GONE
            binding.welcomeUnit.visibility = View.VISIBLE
            return
        }

        binding.tvHello.visibility = View.VISIBLE
        binding.welcomeUnit.visibility = View.GONE
    }

    private fun hasUserName(): Boolean {
        val userInfo = prefs.getUserInfo()
        return userInfo.personal.name.isNotEmpty()
    }

    fun scrollToTop() {
        scrollView?.scrollTo(0,0)
    }

    fun setMenuListener(listener: MenuListener) {
        adapter.setListener(listener)
    }

    /**
     * Implemented by the host to receive the item tapped in the drawer list.
     */
    interface MenuListener {
        fun onDrawerItemSelected(item: MenuItem2)
    }
}
