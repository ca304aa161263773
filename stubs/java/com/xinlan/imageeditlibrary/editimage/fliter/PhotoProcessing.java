/*
 * Stand-in for the image-editor library's PhotoProcessing (its native filters are served by no
 * registry): each filter id gets one plain effect, computed on the ARGB pixels in Java.
 */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    /**
     * Applies filter id (0 original, 1 soften, 2 black and white, 3 classic, 4 gorgeous, 5 retro,
     * 6 elegant, 7 film, 8 memory, 9 bright, 10 fleeting years, 11 glow, 12 mosaic) to the
     * mutable bitmap in place and returns it.
     */
    public static Bitmap filterPhoto(Bitmap bitmap, int id) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (id == 1) {
            pixels = blockAverage(pixels, width, height, 1, false);
        } else if (id == 12) {
            pixels = blockAverage(pixels, width, height, Math.max(4, Math.min(width, height) / 24), true);
        } else if (id != 0) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = tone(pixels[i], id);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int tone(int color, int id) {
        float r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        float gray = 0.299f * r + 0.587f * g + 0.114f * b;
        switch (id) {
            case 2: r = g = b = gray; break;
            case 3: r = contrast(r, 1.3f); g = contrast(g, 1.3f); b = contrast(b, 1.3f); break;
            case 4: r = gray + (r - gray) * 1.6f; g = gray + (g - gray) * 1.6f; b = gray + (b - gray) * 1.6f; break;
            case 5: r = gray * 1.07f + 30; g = gray * 0.95f + 15; b = gray * 0.75f; break;
            case 6: r = gray + (r - gray) * 0.6f + 20; g = gray + (g - gray) * 0.6f + 20; b = gray + (b - gray) * 0.6f + 28; break;
            case 7: r = contrast(r, 1.2f) + 12; g = contrast(g, 1.1f); b = contrast(b, 1.2f) - 18; break;
            case 8: r = r * 0.7f + 60; g = g * 0.7f + 55; b = b * 0.7f + 40; break;
            case 9: r = r * 1.2f + 10; g = g * 1.2f + 10; b = b * 1.2f + 10; break;
            case 10: r = r * 0.9f + 40; g = g * 0.9f + 30; b = b * 0.7f; break;
            case 11: r = 255 - (255 - r) * 0.7f; g = 255 - (255 - g) * 0.7f; b = 255 - (255 - b) * 0.7f; break;
            default: break;
        }
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }

    private static float contrast(float value, float factor) {
        return (value - 128) * factor + 128;
    }

    private static int clamp(float value) {
        return (int) Math.max(0, Math.min(255, value));
    }

    /**
     * Averages each pixel over a square: with mosaic, one colour per block of size cells; without,
     * a box blur of the given radius.
     */
    private static int[] blockAverage(int[] pixels, int width, int height, int size, boolean mosaic) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int x0 = mosaic ? x - x % size : x - size, y0 = mosaic ? y - y % size : y - size;
                int x1 = mosaic ? x0 + size - 1 : x + size, y1 = mosaic ? y0 + size - 1 : y + size;
                long r = 0, g = 0, b = 0, n = 0;
                for (int yy = Math.max(y0, 0); yy <= Math.min(y1, height - 1); yy++) {
                    for (int xx = Math.max(x0, 0); xx <= Math.min(x1, width - 1); xx++) {
                        int c = pixels[yy * width + xx];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                out[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]), (int) (r / n), (int) (g / n), (int) (b / n));
            }
        }
        return out;
    }
}
