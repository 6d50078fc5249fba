/*
 * Declares a final class that has no fields or methods, so it holds no behavior.
 */
package app.database;

public final class VacantBinding {
}
