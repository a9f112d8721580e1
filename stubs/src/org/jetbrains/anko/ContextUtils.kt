// Stand-in for Anko (org.jetbrains.anko), which no registry here serves: starting an activity by its type.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the activity T; from a context that is not an activity it starts in a new task. */
inline fun <reified T : Activity> Context.startActivity() {
    // Unlike Anko's startActivity, this stub takes no extras for the intent.
    val intent = Intent(this, T::class.java)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
