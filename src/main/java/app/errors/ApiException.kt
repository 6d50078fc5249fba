package app.errors

/** A request the server answered with an error; [errorMessage] is the server's text. */
class ApiException(val errorMessage: String) : Exception(errorMessage)
