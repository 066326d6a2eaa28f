/*
 * Hands the picture selector one shared image loader that passes each request to Glide. create
 * builds the instance on first call and returns it after that. The plain loads pass the URL
 * straight to Glide, with folder and grid thumbnails center-cropped. The preview load decodes a
 * bitmap, reports the start and end of loading through the selector's callback, and picks its
 * target view in setResource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done with Glide.
 */
public class ImageEngineFactory implements ImageEngine {
    private static ImageEngineFactory instance;

    /**
     * Synchronized, so two threads calling create at once cannot each build an instance.
     */
    public static synchronized ImageEngine create() {
        if (instance == null) {
            instance = new ImageEngineFactory();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The preview has already shown the long-image view or the ordinary one: the picture goes
        // to the one shown, with the loading shown until it arrives or fails.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Loading is shown when Glide starts and hidden on both failure and success, so
                // the indicator does not stay up after an error.
                callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onHideLoading();
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // The long-image view gets the bitmap only while it is visible; a null resource,
                // such as when Glide clears the target, always goes to the plain ImageView, which
                // then shows nothing.
                if (resource != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
