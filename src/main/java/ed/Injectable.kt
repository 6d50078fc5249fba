package ed

/**
 * Marks a screen whose fields the app's graph injects.
 */
interface Injectable
