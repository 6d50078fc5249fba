package config

/** How this app names itself to the cinema's services (sent with the login request). */
object ClientConfig {
    private const val CLIENT = "Android_1.8.8_99"

    fun get(): String = CLIENT
}
