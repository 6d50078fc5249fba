package utils

import android.app.Activity
import android.content.Context
import android.os.Build
import app.ui.AppPreferences
import com.brinovan.multiplex.profile_screen.ProfileActivity

object AppUtils {

    /** Whether the user is signed in; if not, opens the profile to sign in, which closes once signed in. */
    fun checkAuthorized(activity: Activity): Boolean {
        if (AppPreferences(activity).isAuthorized()) return true
        activity.startActivity(ProfileActivity.createIntent(activity))
        return false
    }

    /** The body of a feedback e-mail: the app's version, the device and the user's phone. */
    fun getFeedbackBody(context: Context, prefs: AppPreferences): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "\n\n$version, ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}${prefs.getPhone()?.let { ", $it" } ?: ""}"
    }
}
