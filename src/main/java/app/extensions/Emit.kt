/*
 * Registers this subscription in the composite, which unsubscribes it when cleared.
 */
package app.extensions

import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Subscription.emit(cs: CompositeSubscription) {
    cs.add(this)
}
