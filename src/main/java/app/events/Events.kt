package app.events

/** The user logged out or logged in again: what was shown for the old session is stale. */
class ClearSessionEvent

/** An order was paid. */
class PaymentResultEvent

/** The payment flow ends: back to the main screen. */
class ReturnToMainEvent

/** An order changed. */
class OrderUpdateEvent

/** The orders should be loaded again. */
class OrderRefreshEvent

/** The films should be loaded again. */
class RefreshEvent

/** The chosen city or cinema changed. */
class AppEvent
