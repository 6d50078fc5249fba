/*
 * Supplies the current wall-clock time in milliseconds through TimeProvider, using one shared
 * instance created on first request.
 */
package clock;

public class SystemClock implements TimeProvider {

    private static SystemClock instance;

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    private SystemClock() {
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
