package app.picture.glide;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import d.j.a.a.e0;
import d.j.a.a.f0;
import d.j.a.a.u0.h_2;

/**
 * 图片选择辅助类。
 */
public class PictureSelectorHelper {

    /**
     * 开始选择
     *
     * @param context context
     */
    public static void startSelection(final Context context, int size, int maxSelect, h_2<LocalMedia> listener) {
        //打开相册
        e0 model = f0.a((Activity) context).e(d.j.a.a.n0.a.r());
        // The context must be an Activity, or the cast above throws ClassCastException. All picker
        // images go through the shared GlideEngine.
        model.b(GlideEngine.getInstance());
        model.k(false);
        model.m(maxSelect);
        model.n(size);
        model.c(4);
        model.j(true);
        model.a(true);
        model.p(-1);
        model.g(false);
        model.h(false);
        model.i(false);
        model.d(false);
        model.l(true);
        model.e(true);
        model.q(true);
        model.f(false);
        model.o(500);
        // Called last, after every option is set on model. Picks are delivered to listener.
        model.forResult(listener);
    }
}
