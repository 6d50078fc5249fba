/*
 * Tests the report flow that starts when a screen is shaken. An accelerometer is registered with
 * the sensor service before the screen is built, then a single event is sent to its listeners. The
 * report dialog's "send a message" opens the report form fragment, and its view is bound for the
 * tests. One test sends a filled form and checks that a log upload reached the server. The other
 * checks the field errors and that nothing is uploaded.
 */
package com.brinovan.multiplex.dialogs

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import com.brinovan.multiplex.R
import com.brinovan.multiplex.databinding.DialogReportBinding
import com.brinovan.multiplex.dialogs.report.ReportDialogFragment
import com.brinovan.multiplex.help.HelpOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.idle

@RunWith(RobolectricTestRunner::class)
class ShakeReportTest {

    @get:Rule
    val server = CinemaServerRule()

    /** A screen is shaken; its report dialog's "send a message" opens the report form. */
    private fun shakeAndOpenReport(): Pair<HelpOptionsActivity, DialogReportBinding> {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The sensor is added before the activity is built, so the screen can find an
        // accelerometer when it registers its listener.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val screen = Robolectric.buildActivity(HelpOptionsActivity::class.java).setup().get()
        // A single reading with 30 on the x axis is delivered to every registered listener and
        // counts as a shake here.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 5f, 9.8f)).build())
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.send_message).performClick()
        idle()
        // The form is a dialog fragment found by its tag string, and its view is bound again for
        // typed access to the fields.
        val report = screen.supportFragmentManager.findFragmentByTag("ReportDialogFragment") as ReportDialogFragment
        return screen to DialogReportBinding.bind(report.requireView())
    }

    @Test
    fun aShakeReportSendsTheZippedLog() {
        val (screen, form) = shakeAndOpenReport()
        form.edtEmail.setText("olena.petrenko@example.com")
        form.edtTrouble.setText("The seat plan does not open.")
        form.btnSend.performClick()
        awaitMain { server.server.logUploads.isNotEmpty() }
        val upload = server.server.logUploads.single().toString()
        // The upload is read as one string: it must contain the typed email and message and a .zip
        // name, and must contain no "null".
        assertTrue(upload, upload.contains("olena.petrenko@example.com") && upload.contains("The seat plan does not open.") && upload.contains(".zip") && !upload.contains("null"))
        // After a successful send, the form fragment is removed.
        awaitMain { screen.supportFragmentManager.findFragmentByTag("ReportDialogFragment") == null }
    }

    @Test
    fun emptyFieldsAndABadEmailAreRefused() {
        val (screen, form) = shakeAndOpenReport()
        form.btnSend.performClick()
        // With both fields empty, each field shows its own "cannot be empty" error in one tap.
        assertEquals(screen.getString(R.string.field_cannot_be_empty), form.inputEmail.error)
        assertEquals(screen.getString(R.string.field_cannot_be_empty), form.inputTrouble.error)
        form.edtEmail.setText("olena.petrenko@")
        form.edtTrouble.setText("The seat plan does not open.")
        form.btnSend.performClick()
        // A filled email that is not complete gets the invalid-email error instead.
        assertEquals(screen.getString(R.string.invalid_email), form.inputEmail.error)
        // The short wait comes before the count, so an upload that was started would be counted.
        awaitMain(1) { true }
        assertEquals(0, server.server.logUploads.size)
    }
}
