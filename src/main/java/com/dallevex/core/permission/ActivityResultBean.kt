/*
 * Pairs an activity result code with its optional returned intent.
 */
package com.dallevex.core.permission

import android.content.Intent

data class ActivityResultBean(val resultCode: Int,
                              val intent: Intent?)
