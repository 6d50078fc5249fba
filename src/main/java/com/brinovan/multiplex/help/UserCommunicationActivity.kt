/*
 * Shows a help form whose fields and title depend on the help option passed in the launching
 * intent, prefills it from saved user data, and submits it through UserFeedbackViewModel. onCreate
 * runs setupSubject first, which sets the title, the subject code and which optional inputs are
 * visible, and prefills the fields. setupListeners runs next and attaches validators, so the
 * prefilled text shows no errors at start. The film and date checks depend on input visibility, so
 * they are only meaningful after setupSubject. The share button validates every field and sends a
 * FormData. Success or failure comes back through the observed feedbackStatus.
 */
package com.brinovan.multiplex.help

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.brinovan.multiplex.R
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.databinding.UserCommunicationLayoutBinding
import com.brinovan.multiplex.dialogs.DateTimePickerDialogFragment
import com.brinovan.multiplex.network.models.help.FeedbackForm
import com.brinovan.multiplex.network.models.help.FeedbackStatusResponse
import com.brinovan.multiplex.network.models.help.FormData
import com.brinovan.multiplex.network.models.help.FormFieldsData
import app.database.AppComponent
import app.dialogs.PickerMode
import app.ui.AppPreferences
import app.ui.KeyboardUtils
import app.ui.PhoneValidator
import feedback.FeedbackSubject
import feedback.UserFeedbackViewModel
import app.events.ClearSessionEvent
import app.events.EventBus
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.QueryListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity that provides a communication interface between the user and the application.
 * Users can send feedback, make complaints, request consultations, on technical difficulties,
 * delete account or ask about promotions and discounts.
 *
 * This class uses ViewBinding to access views in the layout and ViewModel to manage data
 * associated with user communication. It allows users to fill out a form and submit feedback.
 * In addition, it provides the ability to clear focus from fields, validate input, etc.
 *
 * @see BaseActivity
 * @see UserFeedbackViewModel
 * @see UserCommunicationLayoutBinding
 * @see QueryListener
 * @see ChoiceCinemasActivity
 * @see SuccessfulSendFeedbackDialog
 * @see DateTimePickerDialogFragment
 * @see KeyboardUtils
 * @see FeedbackSubject
 * @see PhoneValidator
 * @see EventBus
 * @see ClearSessionEvent
 */
class UserCommunicationActivity : BaseActivity(), QueryListener {

    companion object

    /**
     * Injected by component.inject in injectDependencies and needed there right away to build the
     * ViewModel.
     */
    @Inject
    lateinit var vmFactory: UserFeedbackViewModel.ViewModelFactory
    /**
     * Obtained through ViewModelProviders, so the same instance survives configuration changes of
     * this activity.
     */
    lateinit var userFeedbackViewModel: UserFeedbackViewModel
    /**
     * Filled by setupSubject and sent as the form id; it stays empty if helpOption matches none of
     * the branches.
     */
    private var subjectCode: String = ""

    /**
     * Inflated on first access, which is setContentView in onCreate, and reused by every helper
     * afterwards.
     */
    internal val binding by lazy { UserCommunicationLayoutBinding.inflate(layoutInflater) }
    /**
     * Read once from the "help options" extra and cached; if the extra is absent it falls back to
     * the consultation option value.
     */
    internal val helpOption by lazy {
        intent.getStringExtra("help options") ?: FeedbackSubject.CONSULTATION.optionValue()
    }

    /**
     * Writes the picked date into dateEdt; that text change fires the date watcher, which re-runs
     * the date validation.
     */
    override fun onQueryChanged(date: String) {
        binding.dateEdt.setText(date)
    }

    /**
     * The inject call must come first, because ViewModelProviders needs vmFactory to be set.
     */
    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
        userFeedbackViewModel = ViewModelProviders.of(this, vmFactory).get(UserFeedbackViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.user_communication_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupSubject()
        setupListeners()
        observeFeedbackStatus()
    }

    /**
     * The toolbar home button behaves like back; any other item returns false rather than
     * deferring to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * setUserData runs before the branch, so the delete-account default message replaces any
     * prefilled message text. The date and film inputs start in their layout state and are only
     * made visible here, which also switches on their validation.
     */
    private fun setupSubject() {
        setSupportActionBar(binding.appBar.toolbar)
        setUserData()

        when (helpOption) {
            FeedbackSubject.CONSULTATION.optionValue() -> {
                supportActionBar?.title = baseContext.getString(R.string.consultation)
                subjectCode = FeedbackSubject.CONSULTATION.code()
            }

            FeedbackSubject.FEEDBACK.optionValue() -> {
                binding.dateInput.visibility = View.VISIBLE
                binding.filmInput.visibility = View.VISIBLE
                supportActionBar?.title = baseContext.getString(R.string.feedback)
                subjectCode = FeedbackSubject.FEEDBACK.code()
            }

            FeedbackSubject.TECHNICAL_DIFF.optionValue() -> {
                supportActionBar?.title = baseContext.getString(R.string.technical_difficulties)
                binding.filmInput.visibility = View.VISIBLE
                subjectCode = FeedbackSubject.TECHNICAL_DIFF.code()
            }

            FeedbackSubject.COMPLAINT.optionValue() -> {
                supportActionBar?.title = baseContext.getString(R.string.complaint)
                binding.filmInput.visibility = View.VISIBLE
                subjectCode = FeedbackSubject.COMPLAINT.code()
            }

            FeedbackSubject.PROMO.optionValue() -> {
                supportActionBar?.title = baseContext.getString(R.string.promotions_discounts)
                subjectCode = FeedbackSubject.PROMO.code()
            }

            FeedbackSubject.DELETE_ACCOUNT.optionValue() -> {
                supportActionBar?.title = baseContext.getString(R.string.account_deletion)
                subjectCode = FeedbackSubject.DELETE_ACCOUNT.code()
                binding.cinemaHeader.visibility = View.GONE
                binding.cinemaButton.visibility = View.GONE
                binding.messageEdt.setText(R.string.account_deletion_default_message)
            }
        }
    }

    /**
     * Runs after setupSubject; the texts set there were filled before any watcher existed.
     */
    private fun setupListeners() = binding.run {
        setupFocusClearing()

        // Opens cinema selection with CLEAR_TOP and an "activity" extra of 1.
        cinemaButton.setOnClickListener {
            intent = Intent(this@UserCommunicationActivity, ChoiceCinemasActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("activity", 1)
            startActivity(intent)
        }

        // Each watcher re-validates its own field on every keystroke and sets or clears the
        // required-field error.
        nameEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFieldError(nameEdt)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        emailEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFieldError(emailEdt)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // When email loses focus it shows a different error message from the watcher's
        // required-field text, and it clears the error once the address is valid.
        emailEdt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!isEmailValid(emailEdt.text.toString())) {
                    emailInput.error = baseContext.getString(R.string.email_does_not_exist)
                } else {
                    emailInput.error = null
                }
            }
        }

        phoneEdt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showFieldError(phoneEdt)
            }
        }

        // Returning false leaves the keyboard's editor action to the default handling.
        phoneEdt.setOnEditorActionListener { _, _, _ -> false }

        messageEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFieldError(messageEdt)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        filmEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFieldError(filmEdt)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The field is not typed into: gaining focus opens the picker and drops focus again, so
        // the next tap can trigger it once more.
        dateEdt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showDatePicker()
                view.clearFocus()
            }
        }

        dateEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFieldError(dateEdt)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // isFormValid stops at the first failing check, so on failure all six fields are
        // re-checked one by one to mark every invalid field. Account deletion needs confirmation
        // before anything is sent.
        shareButton.setOnClickListener {
            if (isFormValid()) {
                if (helpOption == FeedbackSubject.DELETE_ACCOUNT.optionValue()) {
                    showDeleteConfirmation()
                } else {
                    submitFeedback()
                }
            } else {
                showFieldError(emailEdt)
                showFieldError(phoneEdt)
                showFieldError(messageEdt)
                showFieldError(nameEdt)
                showFieldError(filmEdt)
                showFieldError(dateEdt)
            }
        }
    }

    private fun setupFocusClearing() = with(binding) {
        appBar.toolbar.setOnClickListener {
            clearFocusAndHideKeyboard()
        }

        options.setOnClickListener {
            clearFocusAndHideKeyboard()
        }
    }

    /**
     * Only direct children of the root are checked. hasFocus is also true when a nested field is
     * focused, and clearing focus on that container clears the focused descendant.
     */
    private fun clearFocusAndHideKeyboard() {
        (binding.root).children.forEach { view ->
            if (view.hasFocus()) {
                view.clearFocus()
                KeyboardUtils.hideKeyboard(this, view)
            }
        }
    }

    /**
     * The subject argument is the option value, while formId uses subjectCode. Account is always
     * sent empty. Symptoms joins date, cinema label, film and message with spaces, and it includes
     * hidden inputs too, such as the prefilled current date. Only the email is trimmed.
     */
    private fun buildFormData(subject: String) =
        with(binding) {
            FormData(
                formData = FeedbackForm(
                    formFieldsData = listOf(
                        FormFieldsData(
                            name = "Name",
                            value = nameEdt.text.toString()
                        ),

                        FormFieldsData(
                            name = "Account",
                            value = ""
                        ),

                        FormFieldsData(
                            name = "Phone",
                            value = phoneEdt.getText().toString()
                        ),

                        FormFieldsData(
                            name = "Email",
                            value = emailEdt.text.toString().trim()
                        ),

                        FormFieldsData(
                            name = "Subject",
                            value = subject
                        ),

                        FormFieldsData(
                            name = "Symptoms",
                            value = "${dateEdt.text} ${cinemaButton.text} ${filmEdt.text} ${messageEdt.text}"
                        )
                    ),
                    formId = subjectCode
                )
            )
        }

    /**
     * Marks the user unauthorized and clears the session before posting ClearSessionEvent, so
     * subscribers see preferences that are already reset.
     */
    internal fun clearUserSession() {
        prefs.setAuthorized(false)
        prefs.clearSession()
        EventBus.post(ClearSessionEvent())
    }

    /**
     * Name and email are filled only for an authorized user. The phone is fetched in
     * lifecycleScope, so its text may arrive after the listeners are attached, and the fetch is
     * cancelled if the activity is destroyed first.
     */
    private fun setUserData() {
        with(binding) {
            if (prefs.isAuthorized()) {
                val info = prefs.getUserInfo()
                nameEdt.setText(info.personal.name)
                emailEdt.setText(info.email)

                lifecycleScope.launch {
                    val formattedPhone =
                        userFeedbackViewModel.getFormattedPhoneNumberFromAccount()
                    phoneEdt.setText(formattedPhone)
                }
            }
            setCurrentDateTime()

            val pref = AppPreferences(this@UserCommunicationActivity)
            // Builds the cinema button label by passing the city and cinema names to the
            // R.string.coma format.
            val location = String.format(getString(R.string.coma), pref.city.name, pref.cinema.name)
            cinemaButton.text = location
        }
    }

    /**
     * Prefills the current time using the same format resource that isDateValid checks against, so
     * the default value passes validation.
     */
    private fun setCurrentDateTime() {
        val format = SimpleDateFormat(this.getString(R.string.feedback_date_time_format), Locale.getDefault())
        binding.dateEdt.setText(format.format(Date(System.currentTimeMillis())))
    }

    /**
     * The value is trimmed before matching, so surrounding spaces are accepted. Empty input fails
     * before the pattern is tried.
     */
    private fun isEmailValid(email: String): Boolean {
        val emailValue = email.trim()
        return !TextUtils.isEmpty(emailValue) && Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()
    }

    /**
     * Counts raw characters: 0 or 501 characters fail, while a message of only spaces passes.
     */
    private fun isMessageValid(message: String) = message.length in 1..500

    private fun isFormValid() = with(binding) {
        isEmailValid(emailEdt.text.toString())
            && PhoneValidator.isValid(phoneEdt.getRawText())
            && isMessageValid(messageEdt.text.toString())
            && isNameValid(nameEdt.text.toString())
            && isFilmValid(filmEdt.text.toString())
            && isDateValid(dateEdt.text.toString())
    }

    /**
     * A hidden date input always counts as valid. Otherwise the text is parsed and formatted again
     * and must equal the original. parse may read only a leading part of the text, so a valid date
     * followed by extra characters parses, but formats back shorter, and is rejected. Any parse
     * exception also gives false.
     */
    private fun isDateValid(date: String): Boolean {
        val isDateValid: Boolean
        if (binding.dateInput.visibility == View.VISIBLE) {
            val currentDate = date
            if (currentDate.isNotBlank()) {
                isDateValid = try {
                    val format = SimpleDateFormat(getString(R.string.feedback_date_time_format), Locale.getDefault())
                    val cd = format.parse(date)
                    currentDate == format.format(cd)
                } catch (e: Exception) {
                    false
                }
            } else {
                isDateValid = false
            }
        } else {
            isDateValid = true
        }
        return isDateValid
    }

    private fun isNameValid(name: String) = name.isNotBlank()

    /**
     * Like the date check, the film is only required while its input is visible; then it must
     * contain non-whitespace text.
     */
    private fun isFilmValid(film: String): Boolean {
        val isFilmValid: Boolean
        if (binding.filmInput.visibility == View.VISIBLE) {
            isFilmValid = film.isNotBlank()
        } else {
            isFilmValid = true
        }
        return isFilmValid
    }

    /**
     * Maps each of the six fields to its check and its TextInputLayout. For any other EditText the
     * throwaway layout and isValid false are kept, so the error lands on a layout that is not
     * shown.
     */
    internal fun showFieldError(editText: EditText) {
        var textInputLayout = TextInputLayout(this)
        var isValid = false

        with(binding) {
            when (editText) {
                emailEdt -> {
                    isValid = isEmailValid(editText.text.toString())
                    textInputLayout = emailInput
                }
                phoneEdt -> {
                    isValid = PhoneValidator.isValid(binding.phoneEdt.getRawText())
                    textInputLayout = phoneInput
                }
                messageEdt -> {
                    isValid = isMessageValid(editText.text.toString())
                    textInputLayout = messageInput
                }
                nameEdt -> {
                    isValid = isNameValid(editText.text.toString())
                    textInputLayout = nameInput
                }
                filmEdt -> {
                    isValid = isFilmValid(editText.text.toString())
                    textInputLayout = filmInput
                }
                dateEdt -> {
                    isValid = isDateValid(editText.text.toString())
                    textInputLayout = dateInput
                }
            }
        }

        if (isValid) {
            textInputLayout.error = null
        } else {
            textInputLayout.error = baseContext.getString(R.string.required_field)
        }
    }

    /**
     * Every emission hides the progress bar, including null. Each handled result clears the stored
     * status first, so the same success or failure is not shown again when the value is observed
     * later. On success the dialog gets the entered name and an exit action bound to this
     * activity.
     */
    private fun observeFeedbackStatus() {
        userFeedbackViewModel.feedbackStatus.observe(this) { response ->
            binding.progressBar.visibility = View.GONE
            when (response) {
                is FeedbackStatusResponse.Success -> {
                    userFeedbackViewModel.clearFeedbackStatus()
                    SuccessfulSendFeedbackDialog(binding.nameEdt.text.toString(), UserCommunicationExitAction(this))
                        .show(supportFragmentManager, SuccessfulSendFeedbackDialog.TAG)
                }

                is FeedbackStatusResponse.UnexpectedError -> {
                    userFeedbackViewModel.clearFeedbackStatus()
                    Toast.makeText(this, R.string.l_try_again, Toast.LENGTH_SHORT).show()
                }

                null -> Unit
            }
        }
    }

    private fun showDatePicker() {
        val pickerDialog = DateTimePickerDialogFragment(PickerMode.DATE)
        pickerDialog.show(supportFragmentManager, DateTimePickerDialogFragment.getLogTag())
    }

    /**
     * Moving focus to clearEdit takes it off the form fields, so their lose-focus checks run
     * before sending. The progress bar shown here is hidden by the next status emission.
     */
    private fun submitFeedback() = with(binding) {
        clearEdit.requestFocus()
        val formData = buildFormData(helpOption)
        userFeedbackViewModel.sendUserFeedback(formData)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Only the positive button sends the form. The negative button just dismisses the dialog and
     * leaves the form filled.
     */
    private fun showDeleteConfirmation() {
        val msg = getString(R.string.account_deletion_confirmation_message)
        val confirmation = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.account_deletion_confirmation_positive_button_label)) { _, _ ->
                submitFeedback()
            }
            .setNegativeButton(getString(R.string.account_deletion_confirmation_negative_button_label)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        confirmation.show()
    }
}
