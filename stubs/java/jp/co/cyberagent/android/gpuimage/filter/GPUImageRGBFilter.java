/*
 * Stand-in for GPUImage's GPUImageRGBFilter: scales each colour channel by its own factor.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

/**
 * Multiplies each channel by its factor, truncating and capping at 255; alpha unchanged.
 */
public class GPUImageRGBFilter extends GPUImageFilter {
    private final float red;
    private final float green;
    private final float blue;

    public GPUImageRGBFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = Color.argb(Color.alpha(c), Math.min(255, (int) (Color.red(c) * red)),
                    Math.min(255, (int) (Color.green(c) * green)), Math.min(255, (int) (Color.blue(c) * blue)));
        }
        return pixels;
    }
}
