/*
 * Stand-in for GPUImage's GPUImageFilter (the real one renders with OpenGL ES 2, which this host
 * lacks): the plain filter, which keeps the picture. Subclasses override filter() to work on the
 * ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageFilter {

    /**
     * A new mutable bitmap of the same size: the filter applied to source.
     */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(filter(pixels, width, height), 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Takes the pixels row by row and returns the filtered ones (it may change and return the
     * same array).
     */
    protected int[] filter(int[] pixels, int width, int height) {
        return pixels;
    }

    /**
     * Luminance from 0 to 1 (the weights GPUImage's shaders use).
     */
    static float luminance(int color) {
        return (0.2125f * Color.red(color) + 0.7154f * Color.green(color) + 0.0721f * Color.blue(color)) / 255f;
    }

    /**
     * The Sobel edge strength of each pixel's luminance, from 0 upwards; edges clamp to the border.
     */
    static float[] sobel(int[] pixels, int width, int height) {
        float[] lum = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            lum[i] = luminance(pixels[i]);
        }
        float[] magnitude = new float[pixels.length];
        for (int y = 0; y < height; y++) {
            int up = Math.max(y - 1, 0) * width;
            int row = y * width;
            int down = Math.min(y + 1, height - 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                float h = -lum[up + left] - 2 * lum[row + left] - lum[down + left]
                        + lum[up + right] + 2 * lum[row + right] + lum[down + right];
                float v = -lum[up + left] - 2 * lum[up + x] - lum[up + right]
                        + lum[down + left] + 2 * lum[down + x] + lum[down + right];
                magnitude[row + x] = (float) Math.sqrt(h * h + v * v);
            }
        }
        return magnitude;
    }
}
