/*
 * Stand-in for GPUImage's GPUImage (the real one needs an OpenGL ES 2 device, which this host
 * lacks): keeps an image and a filter and renders the filter on the CPU, pixel by pixel.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * A new bitmap: the current filter applied to the current image.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(image);
    }
}
