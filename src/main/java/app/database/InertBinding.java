/*
 * Declares a final class that has no fields or methods and carries no behavior.
 */
package app.database;

public final class InertBinding {
}
