/*
 * Stand-in for GPUImage's GPUImageGaussianBlurFilter: the box blur's passes weighted by a Gaussian
 * curve, so near pixels count more than far ones.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGaussianBlurFilter extends GPUImageBoxBlurFilter {

    public GPUImageGaussianBlurFilter() {
        super(4);
    }

    @Override
    protected float weight(int offset) {
        float sigma = radius / 2f;
        return (float) Math.exp(-offset * offset / (2 * sigma * sigma));
    }
}
