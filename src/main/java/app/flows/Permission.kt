package app.flows

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// Any result other than PackageManager.PERMISSION_GRANTED counts as not granted.
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
