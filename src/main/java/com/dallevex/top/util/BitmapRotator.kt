package com.dallevex.top.util

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

/**
 * 根据图片EXIF方向信息旋转Bitmap
 */
fun rotateByExif(path: String, originBitmap: Bitmap): Bitmap {
    val matrix = Matrix()
    val exif = ExifInterface(path)
    when (exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )) {
        // Only 90 and 180 add a rotation; any other tag keeps the identity matrix.
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
    }
    // The last argument turns on filtering when the matrix transforms the pixels.
    return Bitmap.createBitmap(
        originBitmap,
        0,
        0,
        originBitmap.width,
        originBitmap.height,
        matrix,
        true
    )
}
