/*
 * Hosts the seat schema. During injection it creates a SchemaCoordinator from the app component
 * and binds it to the activity, and it places the schema fragment in the content frame once.
 */
package com.brinovan.multiplex.a_schema

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.database.AppComponent
import app.schema2.SchemaCoordinator
import app.ui.replaceFragment
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.R.id as ViewIds

/** The hall plan of the session chosen in [app.booking.BookingDraft], where seats are chosen and reserved. */
class SchemaActivity : BaseActivity() {

    private lateinit var schemaComponent: SchemaCoordinator

    fun getSchemaComponent() = schemaComponent

    override fun getLayoutId() = R.layout.a_schema_activity

    override fun injectDependencies(component: AppComponent) {
        super.injectDependencies(component)
        // Each activity gets its own coordinator, which is reached through getSchemaComponent.
        schemaComponent = component.schemaFactory().create()
        schemaComponent.bindActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        // The title is empty when no film is selected.
        toolbar.title = bufferManager.selectedFilm?.name ?: ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the fragment, so it is added only on the
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(ViewIds.contentFrame, SchemaFragment.create())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, the up arrow included, acts as back.
        onBackPressed()
        return true
    }
}
