/*
 * Declares a final class that has no fields or methods and no behavior.
 */
package app.database;

public final class StrippedBinding {
}
