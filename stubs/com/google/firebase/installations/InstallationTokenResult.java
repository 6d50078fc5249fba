// Stand-in for com.google.firebase.installations.InstallationTokenResult (Firebase is not on Maven Central): only what
// this app calls, which is the type alone.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
