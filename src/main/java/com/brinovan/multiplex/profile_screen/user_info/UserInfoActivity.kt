/*
 * Shows and edits a user profile form, with an injected presenter doing the work: taps and edits
 * are forwarded to it, and it calls back through the UserInfoListView methods to fill fields, open
 * choice dialogs, list parents and toggle the save button. The presenter is attached in onCreate
 * after the sliding panel is set up, and click and text listeners are bound in onResume. A
 * sliding-up panel holds a form for adding or editing a parent. Its saveParent and updateParent
 * callbacks pass the result to the presenter and then collapse the panel through onBackPressed.
 */
package com.brinovan.multiplex.profile_screen.user_info

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import app.ui.fade.VisibilityFader
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.models.UserInfoStatusItem
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.ui.NewEmailActivity
import com.brinovan.multiplex.ui.NewPhoneActivity
import com.brinovan.multiplex.views.SlidePanelBodyView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import app.database.AppComponent
import app.ui.ChoiceDialog
import app.ui.ToastHelper
import app.extensions.setOnClick as onClick
import app.userinfo.UserInfoListView
import app.userinfo.UserInfoView
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.a_user_info.*
import messages.SnackbarHelper
import app.ui.TextWatcherAdapter
import app.ui.formatBirthday
import app.ui.hideKeyboard
import app.cinema.ui.ParentItemView

class UserInfoActivity : BaseActivity(), SlidePanelBodyView.ParentActionListener, UserInfoListView {

    @Inject
    lateinit var presenter: UserInfoView

    /**
     * One watcher instance serves both name fields, so a change in either one sends the current
     * pair of values.
     */
    private val nameSurnameWatcher = NameSurnameWatcher()

    private inner class NameSurnameWatcher : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Both fields are read on every change, and a missing view or text falls back to an
            // empty string, so the presenter always receives two strings.
            presenter.showDialog(this@UserInfoActivity.name_edt?.text?.toString() ?: "", this@UserInfoActivity.surname_edt?.text?.toString() ?: "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.a_user_info
    }

    override fun showTitle(title: String?) {
        employment_type_tw?.setText(title ?: getString(R.string.undefined))
    }

    /**
     * An expanded panel is only collapsed, and back stops there. When the panel is already
     * collapsed, back asks for confirmation while presenter.isEnabled() is true and otherwise
     * leaves normally.
     */
    override fun onBackPressed() {
        with(sliding_layout) {
            if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                return
            }
            if (presenter.isEnabled()) {
                showExitDialog()
            } else
                super.onBackPressed()
        }
    }

    override fun showContent() {
        val calendar = Calendar.getInstance()

        // The picker starts at today's date, and the chosen date goes to onDateSet.
        SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback { v, y, m, d -> onDateSet(v, y, m, d) }
                .showDaySpinner(true)
                .defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .dialogTheme(R.style.AlertDialogTheme)
                .build()
                .show()
    }

    override fun onPause() {
        super.onPause()
        dismissLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel is set up before the presenter is attached, so its action listener is already
        // this activity when presenter callbacks start.
        setSupportActionBar(toolbar)
        setupSlidingPanel()
        presenter.attachView(this)
    }

    private fun showExitDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.q_exit_without_saving))
                .setPositiveButton(getString(R.string.alert_dialog_yes)) { _, _ ->
                    presenter.showEmpty()
                    // Calling super skips this class's onBackPressed override, so confirming
                    // leaves at once instead of running the panel and confirmation checks again.
                    super.onBackPressed()
                }
                .setNegativeButton(getString(android.R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
    }

    private fun setSaveButtonVisible(visible: Boolean) {
        // The fade-in runs only when the button is GONE, so repeated true calls don't restart the
        // animation. A false value hides the button on every call.
        if (visible && save_btn.visibility == View.GONE) {
            VisibilityFader.showAnimated(save_btn)
        } else if (!visible) {
            VisibilityFader.hideAnimated(save_btn)
        }
    }

    /**
     * This is called from onResume, so it runs on every resume, not just once per creation.
     */
    private fun bindClicks() {

        family_status_tw?.onClick {
            presenter.hideProgress()
        }

        employment_type_tw?.onClick {
            presenter.showContent()
        }

        favorite_cinema_tw?.onClick {
            presenter.onBack()
        }

        date_tw?.onClick {
            presenter.refreshContent()
        }

        // The "M" and "F" codes here are the same values that showMessage compares against to
        // check the buttons.
        male.onClick {
            presenter.showError("M")
        }

        famale.onClick {
            presenter.showError("F")
        }

        name_edt?.addTextChangedListener(nameSurnameWatcher)

        surname_edt?.addTextChangedListener(nameSurnameWatcher)

        // Phone and email can't be typed here. Tapping either field opens its own screen, and both
        // use request code 121.
        bindReadOnlyField(phone_edt) {
            startActivityForResult(Intent(this, NewPhoneActivity::class.java), 121)
        }

        bindReadOnlyField(email_edt) {
            startActivityForResult(Intent(this, NewEmailActivity::class.java), 121)
        }

        // The form is cleared and made editable before the panel expands, so a new parent starts
        // from a blank form.
        add_parent.onClick {
            slide_panel_body_view.resetForm()
            slide_panel_body_view.setEditable(true)
            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
        save_btn.onClick {
            presenter.saveChanges()
        }
    }

    private fun setupSlidingPanel() {
        // The parent form starts read-only until add_parent enables it.
        slide_panel_body_view.setEditable(false)
        slide_panel_body_view.setActionListener(this)
        sliding_layout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
            }

            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                // Hiding the keyboard on collapse stops it from staying open after the form is
                // closed.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    this@UserInfoActivity.hideKeyboard()
                }
            }
        })
    }

    private fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker uses zero-based months, as Calendar.MONTH does in defaultDate, so +1 gives a
        // 1-based month. For example, March arrives as 2 and is passed as 3.
        presenter.setDate(year, monthOfYear + 1, dayOfMonth)
    }

    override fun onResume() {
        super.onResume()
        toolbar.title = getString(R.string.personal_data)
        bindClicks()
    }

    override fun showStatusItems(statuses: List<UserInfoStatusItem>) {
        // Each choice dialog lists status names in order and maps the picked index back into the
        // same list. This one passes the item to selectStatusItem.
        val values = statuses.map { it.name }
        ChoiceDialog.show(this, "", values) { i -> presenter.selectStatusItem(statuses[i]) }
    }

    override fun showParents(family: List<UserInfo.Parent>) {
        // The container is rebuilt from scratch on every call, so it matches the given list
        // exactly. An empty list leaves it empty.
        family_members_container?.removeAllViews()
        family.forEach {
            family_members_container?.addView(ParentItemView(this)
                    .bind(object : ParentItemView.ParentItemListener {
                        override fun onRemove(view: ParentItemView, data: UserInfo.Parent) {
                            // A parent is removed only after the user confirms in this dialog.
                            AlertDialog.Builder(this@UserInfoActivity, R.style.AlertDialogTheme)
                                    .setMessage(getString(R.string.remove_relative))
                                    .setPositiveButton(getString(R.string.remove)) { _, _ ->
                                        presenter.removeParent(data)
                                    }
                                    .setNegativeButton(getString(R.string.alert_dialog_cancel)) { dialog, _ ->
                                        dialog.dismiss()
                                    }.create().show()
                        }

                        override fun onSelect(data: UserInfo.Parent) {
                            // This loads the tapped parent into the panel form and opens the
                            // panel.
                            slide_panel_body_view?.setEditingParent(data)
                            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                        }
                    }, it))
        }
    }

    override fun showCompleted(statuses: List<UserInfoStatusItem>) {
        val values = statuses.map { it.name }
        // Same pattern as showStatusItems, but the picked item goes to addStatusItem.
        ChoiceDialog.show(this, "", values) { i -> presenter.addStatusItem(statuses[i]) }
    }

    override fun setRefreshing(enabled: Boolean) {
        if (enabled)
            dismissLoadingDialog()
        else
            dismissLoadingDialog()
    }

    override fun setBusy(busy: Boolean) {
        // The busy flag maps directly onto the save button's visibility.
        setSaveButtonVisible(busy)
    }

    // Makes the field read-only; a tap runs onClick instead of editing.
    private fun bindReadOnlyField(view: EditText?, onClick: () -> Unit) {
        view?.isFocusable = false
        view?.isCursorVisible = false
        view?.isFocusableInTouchMode = false
        view?.keyListener = null
        view?.isClickable = false
        // mutate() gives this view its own drawable copy, so the transparent tint hides only this
        // field's underline and not other views sharing the drawable.
        view?.background?.mutate()?.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
        view?.onClick { onClick() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the toolbar's up button, takes this path and is reported as
        // handled.
        if (presenter.isEnabled())
            showExitDialog()
        else
            finish()
        return true
    }

    override fun showSelected(statuses: List<UserInfoStatusItem>) {
        val values = statuses.map { it.name }
        // Same pattern again, with the picked item going to removeStatusItem.
        ChoiceDialog.show(this, "", values) { i -> presenter.removeStatusItem(statuses[i]) }
    }

    override fun setEmail(email: String) {
        email_edt.setText(email)
    }

    override fun showEmail(phone: String) {
        // A leading "38" is stripped and any other value is shown as is; for example, "38123"
        // becomes "123".
        phone_edt.setText(phone.removePrefix("38"))
    }


    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun saveParent(parent: UserInfo.Parent) {
        presenter.addParent(parent)
        // Going through onBackPressed collapses the still-expanded panel by its first branch.
        onBackPressed()
    }

    override fun updateParent(parent: UserInfo.Parent, old: UserInfo.Parent) {
        presenter.replaceParents(parent, old)
        onBackPressed()
    }

    override fun showName(name: String?) {
        family_status_tw?.setText(name ?: getString(R.string.undefined))
    }

    override fun showLogin(login: String?) {
        favorite_cinema_tw?.setText(login ?: getString(R.string.undefined))
    }

    override fun showPhone(date: String) {
        // An empty string shows the undefined label, and anything else is shown through
        // formatBirthday.
        date_tw?.setText(if (date.isEmpty()) getString(R.string.undefined) else date.formatBirthday())
    }

    override fun showAddress(first: String, second: String) {
        // setText triggers the shared watcher, so unchanged values are skipped to keep a presenter
        // update from coming back as a new edit.
        if (name_edt?.text?.toString() != first)
            name_edt?.setText(first)
        if (surname_edt?.text?.toString() != second)
            surname_edt?.setText(second)
    }

    override fun showMessage(value: String?) {
        // Any value other than "M" or "F", including null, leaves both buttons unchecked.
        male.isChecked = value == "M"
        famale.isChecked = value == "F"
    }

    override fun showSnack() {
        SnackbarHelper.make(this, getString(R.string.user_data_saved)).show()
    }

    override fun onRetry() {
        ToastHelper.show(this, getString(R.string.error))
    }

}
