/*
 * Implements the picture selector library's ImageEngine with Glide, so one shared instance can
 * draw thumbnails, folder covers, grid cells and full previews. Each method starts a Glide request
 * bound to the given Context. Folder covers are decoded to a Bitmap and shown as a rounded
 * drawable. The preview loader decodes a Bitmap and then sends it either to a
 * SubsamplingScaleImageView for long images or to the plain ImageView, switches which of the two
 * is visible, and drives an optional loading callback.
 */
package app.picture.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.tellerel.image.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @描述: 图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static GlideEngine instance;

    /**
     * Double-checked: the outer null test skips locking once the instance exists, and the inner
     * test under the class lock stops two first callers from each creating one.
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
    public void loadImage(Context context, String url, ImageView imageView) {
        // Unlike loadImageWithPlaceholder, this load sets no placeholder drawable.
        Glide.with(context).asDrawable().load(url).into(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片对象
     */
    @Override
    public void loadFolderImage(final Context context, String url, final ImageView imageView) {
        // Loads as a Bitmap so that setResource can wrap it; the placeholder drawable shows until
        // the decode finishes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // Replaces the default setResource, so the bitmap is shown only through a
                        // rounded drawable built with the context's resources.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, not dp.
                        circularBitmapDrawable.setCornerRadius(8.0F);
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
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Lets Glide choose the resource type and applies no placeholder or rounding, unlike
        // folder covers.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Same as loadGridImage, but shows the selector's placeholder drawable while the load is
     * pending.
     */
    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, final OnImageCompleteCallback listener) {
        // Decodes to a Bitmap so that its width and height can be measured before choosing which
        // view shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    // The loading indicator shows when the load starts and hides when the bitmap
                    // arrives or the load fails.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // Calling super keeps ImageViewTarget's own placeholder handling; listener
                        // is optional, so each callback checks it for null.
                        super.onLoadStarted(placeholder);
                        if (listener != null) {
                            listener.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            listener.onHideLoading();
                        }
                    }

                    @Override
                    public void setResource(Bitmap resource) {
                        // The loading indicator is hidden before the null check, so it also goes
                        // away when a null resource arrives.
                        if (listener != null) {
                            listener.onHideLoading();
                        }
                        if (resource != null) {
                            // MediaUtils decides from the bitmap's dimensions whether it counts as
                            // a long image; afterwards exactly one of the two views is visible.
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                // With center-crop as the minimum scale type, the image cannot be
                                // zoomed out below the point where it fills the view.
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The initial ImageViewState passes scale 0, centre point (0,0)
                                // and orientation 0 instead of letting the view pick its own
                                // starting position.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0.0F, new PointF(0.0F, 0.0F), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}
