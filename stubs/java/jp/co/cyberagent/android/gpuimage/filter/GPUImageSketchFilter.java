/*
 * Stand-in for GPUImage's GPUImageSketchFilter: a grey picture, white where the luminance is flat
 * and darker the stronger the Sobel edge (a pencil sketch).
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageSketchFilter extends GPUImageFilter {

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float[] edges = sobel(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int grey = Math.round(Math.max(0f, 1f - edges[i]) * 255f);
            pixels[i] = Color.argb(Color.alpha(pixels[i]), grey, grey, grey);
        }
        return pixels;
    }
}
