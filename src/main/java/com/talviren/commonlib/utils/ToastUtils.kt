package com.talviren.commonlib.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts on the application context handed over by the Application class at start.
 */
object ToastUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
