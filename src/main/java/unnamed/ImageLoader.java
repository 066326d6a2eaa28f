/*
 * Static helpers that start Glide loads into ImageViews: circular avatars, plain URL loads,
 * centre-cropped loads, placeholder and error images, and bundled resources. All but
 * loadResourceImage catch any exception thrown while building or starting the request and only
 * print its stack trace, so the caller is never told that the call failed.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;

public class ImageLoader {

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(ImageView imageView, String url) {
        try {
            // Glide is bound to the view's own context, so the request follows that view's host
            // lifecycle. The ALL strategy keeps both the source and the transformed result on
            // disk, and circleCrop makes the image round.
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().circleCrop())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDefaultImage(ImageView imageView){
        try {
            Glide.with(imageView.getContext())
                    .load(R.drawable.tree)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadPlaceholderImage(ImageView imageView,String url){
        try {
            // The mic drawable shows while the URL loads; the result is cropped to a circle as in
            // loadCircleImage.
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_mic_default)
                    .apply(new RequestOptions().circleCrop())
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadImage(Context context,ImageView imageView,String url){
        try {
            // The given context decides the lifecycle of the request; Glide throws for an activity
            // that is already destroyed, and the catch below absorbs that.
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadImageAlt(Context context, ImageView imageView, String url){
        try {
            // Same request as loadImage, with no options.
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageSimple(Context context, ImageView imageView, String url){
        try {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadImagePlain(Context context, ImageView imageView, String url){
        try {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPlaceholderAndErrorImage(Context context, ImageView imageView){
        try {
            // The default mic image is set both as placeholder and as error image, so it stays on
            // the view when the load fails.
            Glide.with(context)
                    .load("")
                    .apply(new RequestOptions().placeholder(R.mipmap.iv_default_mic))
                    .error(R.mipmap.iv_default_mic)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadEmptyImage(Context context,ImageView imageView){
        try {
            Glide.with(context)
                    .load("")
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadPlaceholderOnlyImage(Context context, ImageView imageView){
        try {
            Glide.with(context)
                    .load("")
                    .apply(new RequestOptions().placeholder(R.mipmap.iv_default_mic))
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadCenterCropImage(Context context,ImageView imageView,String url){
        // A null context makes the call do nothing; centerCrop fills the view bounds, trimming the
        // image where the aspect ratios differ.
        if (context != null){
            try {
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadResourceImage(Context context,ImageView imageView,int image){
        // image is a resource id; with no try/catch here, any exception from Glide reaches the
        // caller.
        Glide.with(context)
                .load(image)
                .into(imageView);
    }
}
