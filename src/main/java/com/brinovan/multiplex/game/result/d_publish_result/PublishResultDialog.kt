/*
 * Dialog in which the player enters a name and publishes the score. On attach, it injects itself
 * from the host activity's subcomponent and takes the activity-scoped ResultViewModel, so it
 * shares state with the result screen. The name field is prefilled from the view model. The
 * publish button checks the name length before publishing and dismissing, and shows a toast
 * otherwise.
 */
package com.brinovan.multiplex.game.result.d_publish_result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brinovan.multiplex.R
import com.brinovan.multiplex.game.result.WebViewGameResultActivity
import app.extensions.setOnClick as onClick
import app.extensions.showToast as short
import javax.inject.Inject
import resultscreen.ResultViewModel

class PublishResultDialog : DialogFragment() {
    /**
     * Cleared in onDestroyView so it never holds views of a destroyed layout.
     */
    private val views = mutableMapOf<Int, View?>()
    @Inject lateinit var viewModelFactory: ResultViewModel.Factory
    lateinit var viewModel: ResultViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as WebViewGameResultActivity).gameComponent.injectPublishResult(this)
        // Using the activity as owner returns the same instance the result screen holds.
        this.viewModel = ViewModelProvider(activity!!, viewModelFactory).get(ResultViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.AnimationTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.d_game_publish_result, container, false)

    companion object {
        fun newInstance() = PublishResultDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewById<AppCompatEditText>(R.id.et_name)!!.setText(viewModel.playerName)
        viewById<AppCompatButton>(R.id.btn_publish)!!.onClick {
            val name = viewById<AppCompatEditText>(R.id.et_name)?.text?.toString() ?: ""
            // The length check alone decides: "Al" (2 characters) shows the toast, while "Ann" (3)
            // is published.
            if (name.isNotEmpty() && (name.length > 2)) {
                viewModel.publishResult(name)
                // Does not throw if the activity's state has already been saved.
                dismissAllowingStateLoss()
            } else {
                activity?.let { it.short(getString(R.string.min_length_three)) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> viewById(viewId: Int): T? {
        // view is null before onCreateView; that null is not kept, so the lookup is retried. A
        // wrong T fails with ClassCastException where the result is used.
        val found = views.getOrPut(viewId) { view?.findViewById<View>(viewId) }
        return found as T?
    }
}
