package feedback

/**
 * The subjects of the help form. [value] is what the form sends as its subject (and the help screen
 * hands on as its option); [id] is the code of the CRM form that takes that subject.
 */
enum class FeedbackSubject(val value: String, val id: String) {
    CONSULTATION("Consultation", "consultation"),
    FEEDBACK("Feedback", "feedback"),
    TECHNICAL_DIFF("Technical difficulties", "technical_difficulties"),
    COMPLAINT("Complaint", "complaint"),
    PROMO("Promotions and discounts", "promotions_discounts"),
    DELETE_ACCOUNT("Account deletion", "account_deletion"),
    REFUND("Refund", "refund");

    val key: String
        get() = value

    val title: String
        get() = value

    fun optionValue(): String = value

    fun code(): String = id
}
