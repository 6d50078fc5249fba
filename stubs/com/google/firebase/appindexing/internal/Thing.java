// Stand-in for com.google.firebase.appindexing.internal.Thing (Firebase is not on Maven Central): only what this app
// calls, which is the type alone (arrays of indexables).
package com.google.firebase.appindexing.internal;

public final class Thing {
}
