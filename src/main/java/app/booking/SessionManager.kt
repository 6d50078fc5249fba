package app.booking

/** The user's session, kept by the graph for each screen. */
class SessionManager
