/*
 * Declares a final class with no fields or methods, carrying no behavior.
 */
package app.database;

public final class UnusedBinding {
}
