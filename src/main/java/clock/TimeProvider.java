package clock;

/** The current time, so that code reading it can be given another clock. */
public interface TimeProvider {

    long getTimeMillis();
}
