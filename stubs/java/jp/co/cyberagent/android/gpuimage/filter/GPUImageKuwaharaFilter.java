/*
 * Stand-in for GPUImage's GPUImageKuwaharaFilter: each pixel takes the mean colour of the one of
 * its four (radius + 1)² corner squares whose colours vary least, which flattens detail into brush-
 * like patches while edges stay sharp (an oil painting).
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

/**
 * Scores each corner square by the sum of its three channel variances (mean of squares minus
 * squared mean) and keeps the first lowest; coordinates outside the picture repeat the border
 * pixel.
 */
public class GPUImageKuwaharaFilter extends GPUImageFilter {
    private final int radius;

    public GPUImageKuwaharaFilter() {
        this(3);
    }

    public GPUImageKuwaharaFilter(int radius) {
        this.radius = radius;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        int[][] corners = {{-radius, -radius}, {0, -radius}, {-radius, 0}, {0, 0}};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float best = Float.MAX_VALUE;
                int bestColor = 0;
                for (int[] corner : corners) {
                    long r = 0, g = 0, b = 0, squares = 0;
                    int n = 0;
                    for (int dy = 0; dy <= radius; dy++) {
                        int row = Math.min(Math.max(y + corner[1] + dy, 0), height - 1) * width;
                        for (int dx = 0; dx <= radius; dx++) {
                            int c = pixels[row + Math.min(Math.max(x + corner[0] + dx, 0), width - 1)];
                            int cr = Color.red(c), cg = Color.green(c), cb = Color.blue(c);
                            r += cr;
                            g += cg;
                            b += cb;
                            squares += cr * cr + cg * cg + cb * cb;
                            n++;
                        }
                    }
                    float variance = (float) squares / n - ((float) r * r + (float) g * g + (float) b * b) / ((float) n * n);
                    if (variance < best) {
                        best = variance;
                        bestColor = Color.argb(Color.alpha(pixels[y * width + x]), (int) (r / n), (int) (g / n), (int) (b / n));
                    }
                }
                out[y * width + x] = bestColor;
            }
        }
        return out;
    }
}
