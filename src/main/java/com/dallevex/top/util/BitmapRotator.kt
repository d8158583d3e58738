/*
 * Rotates or mirrors a decoded bitmap to match the orientation tag in the image file's EXIF data.
 * It reads the tag from the file at path, builds a Matrix for it and returns a bitmap drawn
 * through that matrix at the original's full size.
 */
package com.dallevex.top.util

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

/**
 * 根据图片EXIF方向信息旋转Bitmap
 */
fun rotateByExif(path: String, originBitmap: Bitmap): Bitmap {
    val matrix = Matrix()
    // Reading the tags opens the file at path; if that read fails, the I/O exception reaches the
    // caller.
    val exif = ExifInterface(path)
    when (exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )) {
        // Rotated and mirrored tags transform the matrix; any other tag keeps the identity matrix.
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        // A -90 rotation is the same turn as 270 degrees clockwise.
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> { matrix.postRotate(180f); matrix.postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(-90f); matrix.postScale(-1f, 1f) }
    }
    // The filter flag smooths pixels during rotation; for 90 or 270 degrees the result's width and
    // height are swapped.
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
