package app.logging

import javax.inject.Inject

/**
 * The screens' event logger, given to every activity by the dependency graph. The activities hold it
 * but log through [Logger] and [FileLogger]; it has no calls of its own.
 */
class EventLogger @Inject constructor()
