package app.picture.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import c.j.c.m.c_2;
import c.j.c.m.d_2;

import com.tellerel.image.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import d.e.a.r.f_2;
import d.e.a.r.j.e_2;
import d.j.a.a.c1.h_2;

/**
 * @描述: 图片加载引擎
 */
public class GlideEngine implements d.j.a.a.q0.a {

    public static GlideEngine instance;

    /**
     * Lazily creates one shared engine. The second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null)
                    instance = new GlideEngine();
            }
        }
        return instance;
    }


    /**
     * 加载图片
     */
    @Override
    public void a(Context context, String url, ImageView imageView) {
        // Unlike e, this load sets no placeholder drawable.
        d.e.a.b.u(context).l().E0(url).x0(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片对象
     */
    @Override
    public void b(final Context context, String url, final ImageView imageView) {
        // The result arrives as a Bitmap in a custom target, so it is wrapped before display
        // instead of being given to the view directly.
        d.e.a.b.u(context)
                .j()
                .E0(url)
                .a(new f_2().X(R.drawable.picture_image_placeholder))
                .u0(new d.e.a.r.j.b(imageView) {
                    @Override
                    public void o(Bitmap resource) {
                        c_2 circularBitmapDrawable =
                                d_2.a(context.getResources(), resource);
                        // The wrapped drawable gets 8.0F before it replaces whatever the view
                        // showed.
                        circularBitmapDrawable.e(8.0F);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片对象
     */
    @Override
    public void c(Context context, String url, ImageView imageView) {
        d.e.a.b.u(context)
                .u(url)
                .x0(imageView);
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        d.e.a.b.u(context)
                .u(url)
                .a(new f_2().X(R.drawable.picture_image_placeholder))
                .x0(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, final d.j.a.a.u0.d_2 listener) {
        d.e.a.b.u(context)
                .j()
                .E0(url)
                .u0(new e_2<Bitmap>(imageView) {
                    // listener.b() runs both here and when the bitmap arrives, so one load can
                    // call it twice. a() runs only from the error-drawable path.
                    @Override
                    public void d(Drawable placeholder) {
                        super.d(placeholder);
                        if (listener != null) {
                            listener.b();
                        }
                    }

                    @Override
                    public void e(Drawable errorDrawable) {
                        super.e(errorDrawable);
                        if (listener != null) {
                            listener.a();
                        }
                    }

                    @Override
                    public void o(Bitmap resource) {
                        if (listener != null) {
                            listener.b();
                        }
                        // A null bitmap leaves both views' visibility and content unchanged.
                        if (resource != null) {
                            // Exactly one of the two views stays visible. The result of h_2.s for
                            // the width and height picks the long view; otherwise the plain
                            // ImageView is used.
                            boolean eqLongImg = h_2.s(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImg) {
                                // The long view is reconfigured on every load, before D0 receives
                                // the bitmap.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.D0(d.j.a.a.d1.g.e_2.b(resource),
                                        new d.j.a.a.d1.g.f_2(0.0F, new PointF(0.0F, 0.0F), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}
