/*
 * Encodes a string as a square QR code bitmap with a scaled logo pasted over its centre. Each logo
 * dimension is scaled on its own: to a fifth of qrcodeSize when that dimension is smaller than the
 * code, or to a tenth when it is at least as large. The QR error correction level is H, the
 * highest, which helps the code stay readable with its centre covered. Modules outside the logo
 * become opaque black or white pixels.
 */
package com.dallevex.top.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {
    public static Bitmap createQrCodeWithLogo(String url,
                                              int qrcodeSize,
                                              Bitmap logo) throws WriterException {

        int minSize = qrcodeSize / 10;
        int maxSize = qrcodeSize / 5;
        // 原图的宽高
        int srcWidth = logo.getWidth();
        int srcHeight = logo.getHeight();

        // 按原图与二维码尺寸确定logo缩放后的宽高
        int targetWidth;
        int targetHeight;
        // Example with qrcodeSize 500: a logo 300 wide is scaled to 100, and one 600 wide to 50.
        // Width and height are chosen separately, so the logo's aspect ratio can change.
        if (srcWidth >= qrcodeSize) {
            targetWidth = minSize;
        } else {
            targetWidth = maxSize;
        }
        if (srcHeight >= qrcodeSize) {
            targetHeight = minSize;
        } else {
            targetHeight = maxSize;
        }
        Matrix m = new Matrix();
        m.setScale((float) targetWidth / srcWidth, (float) targetHeight
                / srcHeight);
        Bitmap bm2 = Bitmap.createBitmap(logo, 0, 0, srcWidth, srcHeight, m,
                false);
        // Sizes are read back from the scaled bitmap, because the matrix scaling can round to a
        // size slightly different from the target.
        int logoWidth = bm2.getWidth();
        int logoHeight = bm2.getHeight();

        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MAX_SIZE, maxSize);
        hints.put(EncodeHintType.MIN_SIZE, minSize);
        // A margin of 0 drops the quiet zone, so the modules reach the edge of the image.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrx = new MultiFormatWriter().encode(
                url,
                BarcodeFormat.QR_CODE,
                qrcodeSize,
                qrcodeSize,
                hints);
        // The pixel array and output bitmap are sized from the encoded matrix rather than from
        // qrcodeSize.
        int matrixWidth = matrx.getWidth();
        int matrixHeight = matrx.getHeight();
        int halfW = matrixWidth / 2;
        int halfH = matrixHeight / 2;
        int[] pixelsQR = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // The strict comparisons leave out the logo's first row and column. With halfW 250
                // and logoWidth 100, x runs from 201 to 299, which samples logo columns 1 to 99.
                if (x > halfW - logoWidth / 2
                        && x < halfW + logoWidth / 2
                        && y > halfH - logoHeight / 2
                        && y < halfH + logoHeight / 2) {
                    pixelsQR[y * matrixWidth + x] = bm2.getPixel(x - halfW
                            + logoWidth / 2, y - halfH + logoHeight / 2);
                } else {
                    pixelsQR[y * matrixWidth + x] = matrx.get(x, y) ? 0xff000000
                            : 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixelsQR, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
