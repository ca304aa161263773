/*
 * Stand-in for GPUImage's GPUImageColorInvertFilter: each colour channel becomes 255 minus itself,
 * alpha kept (a film negative).
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] ^ 0x00FFFFFF;
        }
        return pixels;
    }
}
