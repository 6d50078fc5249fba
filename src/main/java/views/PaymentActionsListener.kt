package views

/**
 * The pay buttons of the payment screen.
 */
interface PaymentActionsListener {
    fun onLoginClicked()
    fun onPayWithSavedCardClicked()
    fun onGooglePayClicked()
    fun onPayByNewCardClicked()
    fun onPayByCardClicked()
}
