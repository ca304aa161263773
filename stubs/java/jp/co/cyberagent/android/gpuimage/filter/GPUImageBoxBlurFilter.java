/*
 * Stand-in for GPUImage's GPUImageBoxBlurFilter: each pixel takes the plain mean of the square of
 * the given radius around it (edges clamp to the border).
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageBoxBlurFilter extends GPUImageFilter {
    protected final int radius;

    public GPUImageBoxBlurFilter() {
        this(4);
    }

    public GPUImageBoxBlurFilter(int radius) {
        this.radius = radius;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        return blur(blur(pixels, width, height, 1, width), height, width, width, 1);
    }

    /**
     * One pass along lines: count lines of length steps, neighbours step apart, lines lineStep
     * apart, weighted by weight().
     */
    private int[] blur(int[] pixels, int length, int count, int step, int lineStep) {
        int[] out = new int[pixels.length];
        for (int line = 0; line < count; line++) {
            for (int i = 0; i < length; i++) {
                float r = 0, g = 0, b = 0, total = 0;
                for (int k = -radius; k <= radius; k++) {
                    int c = pixels[line * lineStep + Math.min(Math.max(i + k, 0), length - 1) * step];
                    float w = weight(k);
                    r += Color.red(c) * w;
                    g += Color.green(c) * w;
                    b += Color.blue(c) * w;
                    total += w;
                }
                int at = line * lineStep + i * step;
                out[at] = Color.argb(Color.alpha(pixels[at]), (int) (r / total), (int) (g / total), (int) (b / total));
            }
        }
        return out;
    }

    protected float weight(int offset) {
        return 1f;
    }
}
