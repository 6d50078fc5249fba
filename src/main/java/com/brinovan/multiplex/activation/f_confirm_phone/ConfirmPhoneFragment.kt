/*
 * Shows a screen for entering the confirmation code sent to a phone number and reports the result
 * of a phone number change. The phone travels in the fragment arguments from newInstance to
 * onViewCreated, which fills the description text, sets this fragment as the code input's listener
 * and then attaches the presenter. Entered codes go to the presenter, which reports back through
 * showChangeStatus, setProgressVisible and showErrorMessage. Views are looked up through a
 * per-view cache that is emptied when the view is destroyed.
 */
package com.brinovan.multiplex.activation.f_confirm_phone

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.database.AppComponent
import app.phone.ConfirmPhonePresenter
import app.phone.ConfirmPhoneView
import app.ui.ToastHelper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.views.BlockEditText
import com.brinovan.multiplex.R.id as ViewIds
import javax.inject.Inject

class ConfirmPhoneFragment : BaseFragment(), ConfirmPhoneView {

  companion object {
    private const val KEY_PHONE = "KEY_PHONE"

    /**
     * The phone is kept in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    fun newInstance(phone: String) = ConfirmPhoneFragment().apply {
      arguments = Bundle().apply {
        putString(KEY_PHONE, phone)
      }
    }
  }

  @Inject
  lateinit var presenter: ConfirmPhonePresenter

  private val viewCache: MutableMap<Int, View> = mutableMapOf()

  /**
   * A lookup that finds no view is not cached, so it is retried on the next call.
   */
  fun findCachedView(id: Int): View? {
    return viewCache[id] ?: view?.findViewById<View>(id)
      ?.apply {
        viewCache[id] = this
      }
  }

  override fun injectDependencies(component: AppComponent) {
    component.inject(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.a_activation_fragment
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
    // The cache is cleared so that views from a destroyed layout are not returned after the next
    // onViewCreated.
    clearViewCache()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? AppCompatActivity)?.supportActionBar?.title =
      getString(R.string.change_of_number)
    (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (findCachedView(ViewIds.description) as TextView).text = String.format(
      getString(R.string.send_code_to_user),
      arguments?.getString(KEY_PHONE,"") ?: ""
    )
    (findCachedView(ViewIds.activation_code_view) as BlockEditText).listener = this
    // Attaching comes last, once the description and the input listener are set up.
    presenter.attach(this)
  }

  override fun submitCode(code: String?) {
    // A null code returns early and never reaches the presenter.
    presenter.confirmCode(code ?: return)
  }

  override fun showChangeStatus(status: Int) {
    // 1 sets RESULT_OK and finishes, and 0 keeps the screen open. Any other value finishes without
    // setting a result.
    when (status) {
      1 -> {
        showMessage(R.string.phone_successfully_changed)
        (activity as? AppCompatActivity)?.setResult(Activity.RESULT_OK)
        activity?.finish()
      }
      0 -> {
        showMessage(R.string.error)
      }
      else ->{
        showMessage(R.string.number_has_already_been_created)
        activity?.finish()
      }
    }
  }

  fun showMessage(@StringRes msg: Int) {
    ToastHelper.show(activity, getString(msg))
  }

  override fun setProgressVisible(isVisible: Boolean) {
    if (isVisible) {
      context?.let {
        showLoadingDialog(it)
      }
    } else {
      dismissLoadingDialog()
    }
  }

  fun clearViewCache() {
    viewCache.clear()
  }

  /**
   * The typed code is cleared so the user can enter it again.
   */
  override fun showErrorMessage(@StringRes message: Int) {
    showMessage(message)
    (findCachedView(ViewIds.activation_code_view) as BlockEditText).clearCode()
  }
}
