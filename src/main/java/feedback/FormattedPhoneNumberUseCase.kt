package feedback

import app.ui.AppPreferences
import app.payment2.UseCase

class FormattedPhoneNumberUseCase(private val preferences: AppPreferences) :
    UseCase<String, UseCase.Default>() {
    override suspend fun compute(params: Default): String {
        val userPhoneNumber = preferences.getPhone()
        // Drops the country code so only the local number remains
        val formattedUserPhoneNumber = userPhoneNumber?.removePrefix("38")
        // A null phone yields an empty string; numbers lacking the prefix pass through unchanged.
        return formattedUserPhoneNumber.orEmpty()
    }

    companion object
}
