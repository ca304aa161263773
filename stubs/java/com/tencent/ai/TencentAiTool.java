/*
 * Stand-in for the face-age module's TencentAiTool (a cloud face-age service that no registry
 * serves): makes the photo look the asked age with a plain local transform, worked off the main
 * thread and delivered to the given Observer on the main thread, as the service's answer would be.
 * Older ages fade and warm the colours towards sepia and darken them; younger ones brighten them.
 */
package com.tencent.ai;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TencentAiTool {
    private static final TencentAiTool INSTANCE = new TencentAiTool();

    public static TencentAiTool getInstance() {
        return INSTANCE;
    }

    public void imageAgeChange(Activity activity, String imagePath, long age, Observer<AgeBean> observer) {
        deliver(() -> {
            Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                throw new IllegalArgumentException("图片读取失败");
            }
            return new AgeBean(age, imagePath, age(bitmap, age));
        }, observer);
    }

    public void imageAgeChange(Activity activity, Bitmap bitmap, long age, Observer<AgeBean> observer) {
        deliver(() -> {
            if (bitmap == null) {
                throw new IllegalArgumentException("图片读取失败");
            }
            return new AgeBean(age, null, age(bitmap, age));
        }, observer);
    }

    private static void deliver(java.util.concurrent.Callable<AgeBean> work, Observer<AgeBean> observer) {
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A new bitmap: from age 30 on, colours fade and warm by (age - 30) / 50 and darken a little;
     * below 30 they brighten by (30 - age) / 60.
     */
    static Bitmap age(Bitmap source, long age) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float older = Math.max(0f, Math.min(1f, (age - 30) / 50f));
        float younger = Math.max(0f, Math.min(1f, (30 - age) / 60f));
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            float gray = 0.299f * r + 0.587f * g + 0.114f * b;
            r = mix(mix(r, gray * 1.07f + 20, older) * (1 - 0.25f * older), 255, younger * 0.5f);
            g = mix(mix(g, gray * 0.95f + 10, older) * (1 - 0.25f * older), 255, younger * 0.5f);
            b = mix(mix(b, gray * 0.75f, older) * (1 - 0.25f * older), 255, younger * 0.5f);
            pixels[i] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static float mix(float from, float to, float amount) {
        return from + (to - from) * amount;
    }

    private static int clamp(float value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
