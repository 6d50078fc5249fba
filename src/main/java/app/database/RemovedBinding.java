/*
 * Declares a final class with no fields or methods, so it holds no behavior.
 */
package app.database;

public final class RemovedBinding {
}
