/*
 * A form view for creating or editing one family member record: a name field, a role chosen from a
 * fixed list of labels, and a birthday chosen in a spinner date picker. Each input writes straight
 * into the `parent` object. setActionListener must run once to wire the clicks, and the save
 * button then calls saveParent or updateParent. The choice depends on whether setEditingParent has
 * loaded an existing record into oldParent. resetForm returns the form to new-entry mode.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.ChoiceDialog as ListPicker
import app.ui.ToastHelper
import app.extensions.setOnClick as click
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.UserInfo
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import app.ui.onTextChanged
import app.ui.formatBirthday as toDisplayDate
import java.util.Calendar
import com.brinovan.multiplex.R.id as ViewIds

class SlidePanelBodyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private companion object {
        // Stores the birthday as an ISO timestamp and shows it as dd-MM-yyyy
        fun updateBirthday(
            view: SlidePanelBodyView,
            picker: DatePicker,
            y: Int,
            m: Int,
            d: Int
        ) {
            // The callback month is treated as zero-based, matching the Calendar.MONTH value used
            // as the default date; y=2001, m=2, d=5 stores "2001-03-05T00:00:00.000Z" and shows
            // "05-03-2001".
            val currentM = m + 1
            // Single-digit months and days get a leading zero so the stored string keeps a fixed
            // yyyy-MM-dd width.
            view.parent.birthday =
                "$y-${if (currentM < 10) "0$currentM" else currentM}-${if (d < 10) "0$d" else d}T00:00:00.000Z"
            view.findCachedView<TextViewWithUnderLine>(ViewIds.parent_date)!!
                .setText("${if (d < 10) "0$d" else d}-${if (currentM < 10) "0$currentM" else currentM}-$y")
        }
    }

    /**
     * Maps view ids to views already found; only successful lookups are stored, so an id missing
     * from the layout is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The record being entered; the name, role and birthday handlers mutate it in place, and
     * resetForm and setEditingParent replace it.
     */
    var parent: UserInfo.Parent = UserInfo.Parent()
    /**
     * Non-null means edit mode; it holds the record as loaded and is passed as the original to
     * updateParent.
     */
    var oldParent: UserInfo.Parent? = null
    var parentIndex: Int = -1

    /**
     * Role labels whose index is the value stored in parent.role, with 0 meaning undefined; the
     * strings are resolved once, on first use.
     */
    val list: List<String> by lazy {
        listOf(
            R.string.undefined, R.string.mom, R.string.father,
            R.string.son, R.string.daughter, R.string.brother, R.string.sister,
            R.string.grandmother, R.string.granddad, R.string.husband, R.string.wife
        ).map { context.getString(it) }
    }

    init {
        inflateLayout(context)
    }

    private fun disableEditText(editText: EditText?) {
        editText?.isFocusable = false
        editText?.isFocusableInTouchMode = false
    }

    private fun enableEditText(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.slide_panel_body_view_layout, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(viewIdInt: Int): T? {
        var view = viewCache[viewIdInt]
        if (view != null) return view as T
        view = findViewById(viewIdInt)
        if (view != null)
            viewCache[viewIdInt] = view
        return view as T?
    }

    /**
     * Drops edit mode and starts a fresh record; the date and role labels fall back to the
     * undefined text.
     */
    fun resetForm() {
        oldParent = null
        parent = UserInfo.Parent()
        findCachedView<EditText>(ViewIds.parent_name_edt)!!.setText("")
        findCachedView<TextViewWithUnderLine>(ViewIds.parent_date)!!.setText(context.getString(R.string.undefined))
        findCachedView<TextViewWithUnderLine>(ViewIds.parent_status)!!.setText(context.getString(R.string.undefined))
    }

    /**
     * Only focusability changes; the name text stays visible when editing is off.
     */
    fun setEditable(isEdit: Boolean) {
        if (isEdit)
            enableEditText(findCachedView(ViewIds.parent_name_edt))
        else
            disableEditText(findCachedView(ViewIds.parent_name_edt))
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setActionListener(dialog: ParentActionListener): SlidePanelBodyView {
        findCachedView<Button>(ViewIds.save_new_parent_btn)!!.click {
            // Name and birthday are both required; role is not checked, so an unpicked role saves
            // with whatever Parent() defaults to.
            if (parent.name.isEmpty() || parent.birthday.isEmpty()) {
                ToastHelper.show(context, "пусто")
                return@click
            }
            // Edit mode is decided at click time, so a later resetForm or setEditingParent changes
            // which callback runs.
            when (oldParent) {
                null -> dialog.saveParent(parent)
                else -> {
                    dialog.updateParent(parent, oldParent!!)
                }
            }
        }

        findCachedView<TextViewWithUnderLine>(ViewIds.parent_status)!!
            .setText(context.getString(R.string.undefined))
            .click {
                ListPicker.show(
                    context,
                    "",
                    list
                ) {
                    // `it` is the picked index, stored as the role and used to look up the label
                    // shown.
                    parent.role = it
                    findCachedView<TextViewWithUnderLine>(ViewIds.parent_status)!!.setText(list[it])
                }
            }

        findCachedView<TextViewWithUnderLine>(ViewIds.parent_date)!!.setText(
            context.getString(
                R.string.undefined
            )
        )
            .click {
                // The callback passes this view into updateBirthday, which writes the ISO string
                // into the current parent.
                val datePickerDialog = SpinnerDatePickerDialogBuilder().context(context)
                    .callback { p, y, m, d -> updateBirthday(this, p, y, m, d) }
                    .showDaySpinner(true).dialogTheme(R.style.AlertDialogTheme)
                // The picker opens on today's date instead of any birthday already chosen.
                val calendar = Calendar.getInstance()
                datePickerDialog.defaultDate(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                ).build().show()
            }

        // The lambda reads the `parent` property on every change, so names go into whichever
        // object is current after a reset or edit load.
        findCachedView<EditText>(ViewIds.parent_name_edt)!!.onTextChanged { parent.name = it }
        return this
    }

    /**
     * The caller's object is kept as oldParent and edits go to a copy, so updateParent gets both
     * the original and the changed values. data.role must be a valid index into list, 0 to 10, or
     * the label lookup throws.
     */
    fun setEditingParent(data: UserInfo.Parent) {
        oldParent = data
        parent = data.copy()
        setEditable(true)
        findCachedView<TextViewWithUnderLine>(ViewIds.parent_status)!!.setText(list[data.role])
        findCachedView<TextViewWithUnderLine>(ViewIds.parent_date)!!.setText(data.birthday.toDisplayDate())
        findCachedView<EditText>(ViewIds.parent_name_edt)!!.apply {
            setText(data.name)
            // Moves the cursor to the end of the loaded name.
            setSelection(data.name.length)
        }
    }

    interface ParentActionListener {
        fun updateParent(newParent: UserInfo.Parent, oldParent: UserInfo.Parent)
        fun saveParent(parent: UserInfo.Parent)
    }

}
