/*
 * Wraps the accelerometer in an RxJava 1 Observable: each subscription registers its own listener
 * and unregisters it on cancellation, and only readings above the threshold are emitted.
 */
package shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import rx.Emitter
import rx.Observable
import kotlin.math.sqrt

/** The shakes of the device: the accelerometer's readings above [SHAKE_THRESHOLD] g, while subscribed. */
object ComponentHolder {

    private const val SHAKE_THRESHOLD = 2.7f

    /**
     * LATEST backpressure keeps only the newest unconsumed shake for a slow subscriber.
     */
    @JvmStatic
    fun observe(context: Context): Observable<SensorEvent> = Observable.create({ emitter ->
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Dividing by Earth's gravity gives g units, so a device at rest reads about 1 and
                // a 3 g jolt passes the 2.7 threshold.
                val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
                if (sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD) {
                    emitter.onNext(event)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        emitter.setCancellation { sensorManager.unregisterListener(listener) }
    }, Emitter.BackpressureMode.LATEST)
}
