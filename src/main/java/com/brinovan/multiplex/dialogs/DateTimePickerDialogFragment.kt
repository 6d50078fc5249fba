/*
 * Collects a date and then a time in one dialog and hands them to the hosting activity as a single
 * string. The dialog starts on the step given to the constructor, which defaults to DATE. The
 * first OK switches from the date picker to a 24-hour time picker. The second OK builds
 * "dd.MM.yyyy HH:mm" from both pickers, passes it to the activity's QueryListener and dismisses.
 */
package com.brinovan.multiplex.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.brinovan.multiplex.databinding.FragmentDateTimePickerBinding
import app.dialogs.PickerMode
import listener.QueryListener
import java.util.Calendar

class DateTimePickerDialogFragment(type: PickerMode = PickerMode.DATE) : DialogFragment() {

    /**
     * Inflated on first access. The same binding serves as the root view and is read by the
     * formatters.
     */
    private val binding by lazy { FragmentDateTimePickerBinding.inflate(layoutInflater) }

    /**
     * Current step. It only moves from DATE to TIME, when OK is pressed.
     */
    private var pickerType: PickerMode = type

    private fun formatDate(): String {
        // DatePicker months are zero-based, so one is added. For example, 5 March 2024 gives
        // "05.03.2024".
        val month = (binding.datePicker.month + 1).let {
            if (it < 10) "0$it" else it.toString()
        }
        val day = binding.datePicker.dayOfMonth.let {
            if (it < 10) "0$it" else it.toString()
        }
        return "$day.$month.${binding.datePicker.year}"
    }

    /**
     * Hours and minutes are padded to two digits, so 9:05 gives "09:05".
     */
    private fun formatTime(): String {
        val hours = binding.timePicker.run {
            if (this.currentHour < 10) "0${this.currentHour}" else this.currentHour.toString()
        }
        val minutes = binding.timePicker.run {
            if (this.currentMinute < 10) "0${this.currentMinute}" else this.currentMinute.toString()
        }
        return "$hours:$minutes"
    }

    private fun formatDateTime(): String {
        return "${formatDate()} ${formatTime()}"
    }

    private fun bindListeners() {
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.cancelOk.setOnClickListener {
            when (pickerType) {
                PickerMode.DATE -> {
                    pickerType = PickerMode.TIME
                    setupPicker()
                }
                // The cast throws ClassCastException if the host activity does not implement
                // QueryListener.
                PickerMode.TIME -> {
                    val res = formatDateTime()
                    (requireActivity() as QueryListener).onQueryChanged(formatDateTime())
                    dismiss()
                }
            }
        }
    }

    private fun setupPicker() {
        // Calendar.MONTH is zero-based, which matches what DatePicker.init expects.
        val c = Calendar.getInstance()
        when (pickerType) {
            PickerMode.DATE -> {
                binding.datePicker.run {
                    init(
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                    )
                    { view, year, monthOfYear, dayOfMonth ->
                        onDateChanged(view, year, monthOfYear, dayOfMonth)
                    }
                }
            }
            PickerMode.TIME -> {
                // The date picker is only hidden, not reset, so formatDate still reads the chosen
                // date.
                binding.datePicker.visibility = View.GONE
                binding.timePicker.run {
                    visibility = View.VISIBLE
                    setIs24HourView(true)
                }
            }
        }
    }

    private fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        setupPicker()
        bindListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Exposed through getLogTag.
         */
        private val TAG = DateTimePickerDialogFragment::class.java.simpleName

        fun getLogTag(): String {
            return TAG
        }
    }
}
