/*
 * Stand-in for GPUImage's GPUImageToonFilter: black outlines where the Sobel edge strength passes
 * the threshold, elsewhere each colour channel rounded to a few levels (a cartoon).
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageToonFilter extends GPUImageFilter {
    private final float threshold = 0.2f;
    private final float quantizationLevels = 10.0f;

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float[] edges = sobel(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (edges[i] > threshold) {
                pixels[i] = Color.argb(Color.alpha(c), 0, 0, 0);
            } else {
                pixels[i] = Color.argb(Color.alpha(c), quantize(Color.red(c)), quantize(Color.green(c)),
                        quantize(Color.blue(c)));
            }
        }
        return pixels;
    }

    private int quantize(int channel) {
        return Math.round(Math.round(channel / 255f * quantizationLevels) / quantizationLevels * 255f);
    }
}
