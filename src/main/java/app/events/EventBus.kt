package app.events

import java.util.concurrent.CopyOnWriteArrayList

/** What a subscriber does with each event of its class: set with [onEvent]. */
class EventHandlers<T> {
    private var handler: ((T) -> Unit)? = null

    fun onEvent(handler: (T) -> Unit) {
        this.handler = handler
    }

    internal fun deliver(event: T) {
        handler?.invoke(event)
    }
}

/**
 * App-wide events between screens: [post] hands an event, on the posting thread, to every subscriber
 * of its class (or a superclass). Subscriptions last as long as the process.
 */
object EventBus {

    private class Subscription<T>(val eventClass: Class<T>, val handlers: EventHandlers<T>)

    private val subscriptions = CopyOnWriteArrayList<Subscription<*>>()

    fun <T : Any> subscribe(eventClass: Class<T>, setup: EventHandlers<T>.() -> Unit) {
        val handlers = EventHandlers<T>()
        handlers.setup()
        subscriptions.add(Subscription(eventClass, handlers))
    }

    fun <T : Any> listen(eventClass: Class<T>, setup: EventHandlers<T>.() -> Unit) = subscribe(eventClass, setup)

    fun post(event: Any) {
        for (subscription in subscriptions) {
            deliver(subscription, event)
        }
    }

    private fun <T> deliver(subscription: Subscription<T>, event: Any) {
        if (subscription.eventClass.isInstance(event)) {
            subscription.handlers.deliver(subscription.eventClass.cast(event))
        }
    }
}
