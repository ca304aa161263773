package com.camera.app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns pictures.
 */
public class ImageRotator {

    /**
     * A new bitmap of the picture turned clockwise by degrees.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
