/*
 * Shows a list of Attribute objects in a titleless custom-styled dialog. newInstance puts the list
 * into the fragment's arguments under a fixed key, and onViewCreated reads it back from there and
 * hands it to an AttributeAdapter attached to the RecyclerView. Because the data travels through
 * arguments, the list is still there when the system recreates the fragment.
 */
package com.brinovan.multiplex.ad_sessions.activity.attribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import attributes.AttributeAdapter
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.R.id as ViewIds

class AttributeDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attribute_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val attributeAdapter = AttributeAdapter()

        requireView().findViewById<RecyclerView>(ViewIds.rv_attr_info).adapter = attributeAdapter

        // The key must match the one written in newInstance; Bundle returns null for a missing
        // key.
        val attributes = requireArguments().getParcelableArrayList<Attribute>("attribute_info_list")

        // With no list under the key, the adapter gets no items and the dialog shows an empty
        // list.
        attributes?.let {
            attributeAdapter.submitList(it)
        }

    }

    companion object {
        fun  newInstance (attributes: ArrayList<Attribute>): AttributeDialogFragment {

            val args = Bundle()
            val fragment = AttributeDialogFragment()
            args.putParcelableArrayList("attribute_info_list", attributes)
            fragment.arguments = args
            return fragment

        }
    }
}
