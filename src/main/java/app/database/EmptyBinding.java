/*
 * Declares a final class with no fields or methods and no behavior.
 */
package app.database;

public final class EmptyBinding {
}
