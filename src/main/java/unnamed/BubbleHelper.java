/*
 * Builds chat bubble views at run time: a bubble image is fetched by URL with Glide, handed back
 * through a Handler message, wrapped in a stretchable NinePatchDrawable and set behind either a
 * row of avatar, medal and text views or a single text view, after which optional icons are
 * fetched the same way and laid over that text view. The methods that take a URL share one
 * pattern: a Handler made on the calling thread, a worker Thread that starts the Glide load, and a
 * target that packs the Bitmap into a Bundle under "bitmap" with an arg1 tag the Handler checks
 * before touching any view. Each text bubble method gives its text view the id 1, and the attach
 * methods anchor their icons to that id through RelativeLayout rules. The bubble methods empty the
 * container only once a non-null bitmap is in hand, and an empty URL instead clears the
 * container's background. scaleBitmap stands apart from this flow as a plain resize helper.
 */
package unnamed;

import com.live.jk.baselibrary.tui.face.FaceManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.jk.R;
import com.live.jk.manager.user.UserManager;
import com.live.jk.widget.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds only static methods and no fields, so all state lives in the views passed in and in the
 * Handler and Thread that each call creates.
 */
public class BubbleHelper {

    /**
     * Returns a copy of bitmap resized to exactly width by height pixels, scaling each axis on its
     * own so the aspect ratio is not kept: for a 200x100 source and a 100x100 target, sx is 0.5
     * and sy is 1.0. A null bitmap gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();

        if (bitmap == null) {
            return null;
        }

        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // The int operands are cast to float before dividing, since integer division would turn
        // any shrink ratio into 0; for example, 100 / 200 gives 0.5 here rather than 0.
        float sx = (float) width / w;
        float sy = (float) height / h;
        matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        // Taking the region from 0,0 at the full w by h uses the whole source, and the matrix maps
        // it to width by height; filter false means the pixels are sampled without smoothing.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        return resizeBmp;
    }


    /**
     * Replaces the content of chatMainLayout with one horizontal strip on the bubble image from
     * bubbleUrl: a circular avatar taken from UserManager, a medal image from medalUrl, and a text
     * of age and constellation. Call it on a thread with a Looper, normally the main thread,
     * because the Handler binds to that thread and the views are built there once the image
     * arrives. If the load never succeeds, nothing in the layout changes.
     */
    public static void showAvatarBubble(Context context, LinearLayout chatMainLayout, String bubbleUrl, String age, String constellation, String medalUrl) {
        // An empty or null URL skips the load and only clears the container's background, so child
        // views from an earlier call stay in place.
        if(!TextUtils.isEmpty(bubbleUrl)){
            // new Handler() binds to the current thread's Looper, so handleMessage runs on the
            // caller's thread, where the views may be changed.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // arg1 value 1 is the tag set in sendBitmap below, and any other message on
                    // this handler is ignored.
                    if (msg.arg1 == 1) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }
                        // The old views are cleared here, after a usable bitmap is known, so a
                        // slow load never leaves the layout blank. If two calls overlap on one
                        // layout, the call whose image arrives last wins.
                        chatMainLayout.removeAllViews();

                        // NinePatchBuilder turns the plain downloaded image into a
                        // NinePatchDrawable, with a stretch value of 2 on each axis, so the
                        // drawable can be drawn at the strip's size.
                        NinePatchDrawable drawable = new NinePatchBuilder(context.getResources(), bitmap)
                                .addHorizontalStretch(2)
                                .addVerticalStretch(2)
                                .toDrawable();

                        LinearLayout imageLayout = new LinearLayout(context);
                        imageLayout.setOrientation(LinearLayout.HORIZONTAL);

                        imageLayout.setPadding(DensityUtil.spToPx(10), DensityUtil.spToPx(10), DensityUtil.spToPx(10), DensityUtil.spToPx(10));
                        RoundedImageView img = new RoundedImageView(context);
                        img.setPadding(DensityUtil.spToPx(45), DensityUtil.spToPx(10), DensityUtil.spToPx(10), DensityUtil.spToPx(10));

                        // The avatar comes from UserManager rather than from a parameter, and this
                        // is the one slot where the avatar and dual methods differ in source.
                        ImageLoader.loadCircleImage(img, UserManager.getInstance().getAvatar());

                        RoundedImageView ageImg = new RoundedImageView(context);
                        ageImg.setPadding(DensityUtil.spToPx(10), 5, DensityUtil.spToPx(10), 5);
                        // The medal image is loaded into the second slot, which ageparams2 below
                        // fixes at 40dp square.
                        ImageLoader.loadImage(context, ageImg, medalUrl);

                        // The text reads age, a space, then constellation: "22" and "Leo" give "22
                        // Leo", and a null argument is printed as the word null by string
                        // concatenation.
                        TextView textView = new TextView(context);
                        //设置字体大小
                        textView.setTextSize(14);
                        //设置显示的文本
                        textView.setText(age + " " + constellation);
                        //设置字体颜色
                        textView.setTextColor(context.getResources().getColor(R.color.color_fffffff));

                        // 设置padding值
                        textView.setPadding(DensityUtil.dpToPx(5), 10, DensityUtil.dpToPx(10), 10);
                        // Unlike the dp-based sides, the vertical padding of 10 set above is in
                        // raw pixels.
                        textView.setGravity(Gravity.CENTER_VERTICAL);

                        //设置排布属性
                        int height2 = DensityUtil.dpToPx(35);

                        // The whole strip, which carries the bubble background, is 35dp tall and
                        // as wide as its children; at a density of 2 that is 70 pixels high.
                        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                // 设置背景图的高度
                                height2

                        );
                        layoutparams.gravity = Gravity.CENTER;

                        LinearLayout.LayoutParams ageparams = new LinearLayout.LayoutParams(
                                DensityUtil.dpToPx(25),
                                DensityUtil.dpToPx(25)
                        );
                        // The avatar box is 25dp square, with a 30dp left margin and 10dp above
                        // and below, and CENTER gravity centres it on the strip's cross axis.
                        ageparams.setMargins(DensityUtil.dpToPx(30), DensityUtil.dpToPx(10), DensityUtil.dpToPx(0), DensityUtil.dpToPx(10));
                        ageparams.gravity = Gravity.CENTER;
                        img.setLayoutParams(ageparams);

                        // The medal slot is 40dp square, 80 pixels at density 2, and is centred
                        // the same way.
                        LinearLayout.LayoutParams ageparams2 = new LinearLayout.LayoutParams(
                                DensityUtil.dpToPx(40),
                                DensityUtil.dpToPx(40)
                        );
                        ageparams2.gravity = Gravity.CENTER;
                        ageImg.setLayoutParams(ageparams2);


                        // These 35dp params only take effect when imageLayout is added to
                        // chatMainLayout, which the parameter type makes a LinearLayout.
                        imageLayout.setLayoutParams(layoutparams);
                        LinearLayout.LayoutParams layoutParamDrawable = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT

                        );
                        // Only the text view receives these params; the two images keep the ones
                        // set above.
                        layoutParamDrawable.gravity = Gravity.CENTER;

                        // View.setBackground exists from API 16 (JELLY_BEAN) on, and older
                        // versions use setBackgroundDrawable, which sets the same background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            imageLayout.setBackground(drawable);
                        } else {
                            imageLayout.setBackgroundDrawable(drawable);
                        }
                        // Children are added in display order from left to right: avatar, medal,
                        // then text.
                        imageLayout.addView(img);
                        imageLayout.addView(ageImg);

                        imageLayout.addView(textView,layoutParamDrawable);
                        // Because the container was emptied above, the strip becomes its only
                        // child.
                        chatMainLayout.addView(imageLayout);
                    }
                }
            };
            // The worker thread only starts the Glide request; the bitmap returns through the
            // target, and the Handler carries it to the view-building code.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(bubbleUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                // Glide calls onResourceReady only on success, so a failed load
                                // sends no message and the layout keeps its old content.
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                // Puts the bitmap in a Bundle under the key "bitmap", which
                                // handleMessage reads back with getParcelable. The key and the
                                // arg1 tag must match on both sides, or the handler reads null or
                                // drops the message.
                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 1;   //自定义消息信息
                                    // sendMessage queues the message on the Handler's Looper, so
                                    // the view code runs on that thread whichever thread calls
                                    // this.
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            // No reference to the thread is kept, and each call starts a new one.
            new Thread(runnable).start();
        }
        else{
            // Only the background is cleared here; existing children stay.
            chatMainLayout.setBackground(null);
        }
    }

    /**
     * Builds the same strip as showAvatarBubble, but both images come from arguments: the circular
     * slot shows youmedalUrl and the square slot shows mymedalUrl, so no UserManager lookup is
     * made. The threading, the tag 1, the clearing and the empty-URL rules are the same.
     */
    public static void showDualAvatarBubble(Context context, LinearLayout chatMainLayout, String bubbleUrl, String age, String constellation, String mymedalUrl,String youmedalUrl) {
        if(!TextUtils.isEmpty(bubbleUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 == 1) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }
                        // As in showAvatarBubble, the layout is cleared only after a non-null
                        // bitmap arrives.
                        chatMainLayout.removeAllViews();

                        NinePatchDrawable drawable = new NinePatchBuilder(context.getResources(), bitmap)
                                .addHorizontalStretch(2)
                                .addVerticalStretch(2)
                                .toDrawable();

                        LinearLayout imageLayout = new LinearLayout(context);
                        imageLayout.setOrientation(LinearLayout.HORIZONTAL);

                        imageLayout.setPadding(DensityUtil.spToPx(10), DensityUtil.spToPx(10), DensityUtil.spToPx(10), DensityUtil.spToPx(10));
                        RoundedImageView img = new RoundedImageView(context);
                        // Three sides have a padding of 5 here, against 10 in showAvatarBubble;
                        // the 45 left padding is the same.
                        img.setPadding(DensityUtil.spToPx(45), DensityUtil.spToPx(5), DensityUtil.spToPx(5), DensityUtil.spToPx(5));

                        // This circular slot holds the UserManager avatar in showAvatarBubble, and
                        // here it shows youmedalUrl.
                        ImageLoader.loadCircleImage(img, youmedalUrl);

                        RoundedImageView ageImg = new RoundedImageView(context);
                        ageImg.setPadding(DensityUtil.spToPx(10), 5, DensityUtil.spToPx(10), 5);
                        ImageLoader.loadImage(context, ageImg, mymedalUrl);

                        TextView textView = new TextView(context);
                        //设置字体大小
                        textView.setTextSize(14);
                        //设置显示的文本
                        textView.setText(age + " " + constellation);
                        //设置字体颜色
                        textView.setTextColor(context.getResources().getColor(R.color.color_fffffff));

                        // 设置padding值
                        textView.setPadding(DensityUtil.dpToPx(5), 10, DensityUtil.dpToPx(10), 10);
                        textView.setGravity(Gravity.CENTER_VERTICAL);

                        //设置排布属性

                        int height = DensityUtil.dpToPx(35);

                        // The strip height is 35dp, as in the single-avatar version.
                        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                // 设置背景图的高度
                                height

                        );
                        layoutparams.gravity = Gravity.CENTER;

                        LinearLayout.LayoutParams ageparams = new LinearLayout.LayoutParams(
                                DensityUtil.dpToPx(25),
                                DensityUtil.dpToPx(25)
                        );
                        ageparams.setMargins(DensityUtil.dpToPx(30), DensityUtil.dpToPx(10), DensityUtil.dpToPx(0), DensityUtil.dpToPx(10));
                        ageparams.gravity = Gravity.CENTER;
                        img.setLayoutParams(ageparams);

                        LinearLayout.LayoutParams ageparams2 = new LinearLayout.LayoutParams(
                                DensityUtil.dpToPx(40),
                                DensityUtil.dpToPx(40)
                        );
                        ageparams2.gravity = Gravity.CENTER;
                        ageImg.setLayoutParams(ageparams2);


                        imageLayout.setLayoutParams(layoutparams);
                        LinearLayout.LayoutParams layoutParamDrawable = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT

                        );
                        layoutParamDrawable.gravity = Gravity.CENTER;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            imageLayout.setBackground(drawable);
                        } else {
                            imageLayout.setBackgroundDrawable(drawable);
                        }
                        imageLayout.addView(img);
                        imageLayout.addView(ageImg);

                        imageLayout.addView(textView,layoutParamDrawable);
                        chatMainLayout.addView(imageLayout);
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(bubbleUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 1;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();
        }
        else{
            // An empty bubble URL clears only the background and keeps any strip already shown.
            chatMainLayout.setBackground(null);
        }
    }

    /**
     * Shows text on a bubble image from bubbleUrl inside a RelativeLayout and then requests up to
     * four icons around it. If the downloaded bitmap carries a nine-patch chunk, the image's own
     * stretch and padding data are used with a wrap-content text view. Otherwise the bitmap goes
     * to showTextBubble, which builds its own stretch data and uses a fixed size. fontSize is
     * given in pixels.
     */
    public static void showTextBubbleFromUrl(Context context,RelativeLayout chatMainLayout,String bubbleUrl,int fontSize,String text,String leftIcon,String rightIcon,String topLeftIcon,String topRightIcon){
        if(!TextUtils.isEmpty(bubbleUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 ==  1) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }
                        // getNinePatchChunk returns the stretch data stored in a compiled
                        // nine-patch image, and a plain image has no valid chunk, so it takes the
                        // else branch.
                        byte[] chunk = bitmap.getNinePatchChunk();

                        chatMainLayout.removeAllViews();

                        // This branch decides whose stretch data is used: the image's own chunk
                        // here, or the data NinePatchBuilder makes in showTextBubble.
                        if (NinePatch.isNinePatchChunk(chunk)) {
                            // NinePatchChunk.parse reads the padding from the same chunk, so the
                            // text inset follows what the image defines; the last argument, the
                            // source name, is left null.
                            NinePatchDrawable drawable = new NinePatchDrawable(context.getResources(), bitmap,
                                    chunk, NinePatchChunk.parse(chunk).padding,
                                    null);


                            TextView textView = new TextView(context);
                            //设置字体大小
                            textView.setId(1);
                            // The id 1 set above is what the attach methods pass to LEFT_OF,
                            // RIGHT_OF and BELOW, so it must be set before they run.
                            // setTextSize(float) takes sp, which is why the pixel fontSize goes
                            // through px2sp first.
                            textView.setTextSize(DensityUtil.px2sp(fontSize));
                            // 设置padding值
                            textView.setPadding(20, 10, 20, 10);
                            //设置字体颜色
                            textView.setTextColor(context.getResources().getColor(R.color.color_fffffff));
                            textView.setGravity(Gravity.CENTER_VERTICAL);

                            //设置排布属性
                            LinearLayout.LayoutParams layoutParamDrawable = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT

                            );
                            // These are LinearLayout params on a child of a RelativeLayout, so
                            // they carry only the wrap-content size and the 20-pixel side margins;
                            // no centring rule is set, unlike in showTextBubble.
                            layoutParamDrawable.leftMargin = 20;
                            layoutParamDrawable.rightMargin = 20;
                            textView.setLayoutParams(layoutParamDrawable);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                textView.setBackground(drawable);

                            } else {

                                textView.setBackgroundDrawable(drawable);
                            }

                            // On this path the text goes through FaceManager.handlerEmojiText,
                            // whereas showTextBubble calls plain setText.
                            FaceManager.handlerEmojiText(textView, text,false);

                            // The text view must be in the layout before the icon methods run,
                            // because their rules point at its id. Each icon is added later, when
                            // its own load finishes, and so it is drawn over the text.
                            chatMainLayout.addView(textView);
                            attachLeftIcon(context,chatMainLayout,textView,leftIcon);
                            attachRightIcon(context,chatMainLayout,textView,rightIcon);
                            attachTopLeftIcon(context,chatMainLayout,textView,topLeftIcon);
                            attachTopRightIcon(context,chatMainLayout,textView,topRightIcon);
                        }
                        else{
                            // Without a chunk the bitmap goes to showTextBubble, which empties the
                            // layout again and builds its own stretch data.
                            showTextBubble(context,chatMainLayout,bitmap,fontSize,text,leftIcon,rightIcon,topLeftIcon,topRightIcon);
                        }
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(bubbleUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 1;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();
        }
        else{
            chatMainLayout.setBackground(null);
        }
    }

    /**
     * 文本气泡
     */
    public static void showTextBubble(Context context, RelativeLayout chatMainLayout,Bitmap bitmap,int fontSize,String text,String leftIcon,String rightIcon,String topLeftIcon,String topRightIcon) {

        // Unlike the URL variants, this method runs at once on the caller's thread with a bitmap
        // already in hand, and a null bitmap leaves the layout untouched.
        if (bitmap == null) {
            return;
        }

        chatMainLayout.removeAllViews();
        // NinePatchBuilder supplies the stretch data that a plain image lacks, with a value of 2
        // on both axes, as on the avatar strips.
        NinePatchDrawable drawable = new NinePatchBuilder(context.getResources(), bitmap)
                .addHorizontalStretch(2)
                .addVerticalStretch(2)
                .toDrawable();

        TextView textView = new TextView(context);
        //设置字体大小
        textView.setId(1);
        // Here the id 1 again anchors the icons, and fontSize is converted from pixels to sp in
        // the same way as in the URL variant.
        textView.setTextSize(DensityUtil.px2sp(fontSize));
        //设置显示的文本
        textView.setText(text);
        //设置字体颜色
        textView.setTextColor(context.getResources().getColor(R.color.color_fffffff));

        // 设置padding值
        textView.setPadding(DensityUtil.dpToPx(10),DensityUtil.dpToPx(8),DensityUtil.dpToPx(8),DensityUtil.dpToPx(10));
        // The padding is set in dp, 10 left, 8 top, 8 right and 10 bottom, rather than read from a
        // chunk.
        textView.setGravity(Gravity.CENTER_VERTICAL);

        //设置排布属性
        int width = DensityUtil.dpToPx(80);
        // The bubble has a fixed size of 80 by 40 dp, 160 by 80 pixels at density 2, so it does
        // not grow with the text.
        int height = DensityUtil.dpToPx(40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width,
                height
        );
        // The bubble is centred in the parent with a 20dp margin on every side.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(DensityUtil.dpToPx(20),DensityUtil.dpToPx(20),DensityUtil.dpToPx(20),DensityUtil.dpToPx(20));
        textView.setLayoutParams(params);
        textView.setBackground(drawable);
        chatMainLayout.addView(textView);
        // The icons are requested only after the text view is added, and each one is placed when
        // its own load returns.
        attachLeftIcon(context,chatMainLayout,textView,leftIcon);
        attachRightIcon(context,chatMainLayout,textView,rightIcon);
        attachTopLeftIcon(context,chatMainLayout,textView,topLeftIcon);
        attachTopRightIcon(context,chatMainLayout,textView,topRightIcon);
    }

    /**
     * Follows showTextBubbleFromUrl step by step: the chunk path builds the same wrap-content text
     * view directly in chatMainLayout. Only the fallback differs, going to showStackedTextBubble,
     * which nests the text inside an inner RelativeLayout.
     */
    public static void showStackedTextBubbleFromUrl(Context context,RelativeLayout chatMainLayout,String bubbleUrl,int fontSize,String text,String leftIcon,String rightIcon,String topLeftIcon,String topRightIcon){
        if(!TextUtils.isEmpty(bubbleUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 ==  1) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }
                        byte[] chunk = bitmap.getNinePatchChunk();

                        chatMainLayout.removeAllViews();

                        // A valid chunk uses the image's own stretch and padding, and the nested
                        // layout is built only on the fallback path.
                        if (NinePatch.isNinePatchChunk(chunk)) {
                            NinePatchDrawable drawable = new NinePatchDrawable(context.getResources(), bitmap,
                                    chunk, NinePatchChunk.parse(chunk).padding,
                                    null);


                            TextView textView = new TextView(context);
                            //设置字体大小
                            textView.setId(1);
                            textView.setTextSize(DensityUtil.px2sp(fontSize));
                            // 设置padding值
                            textView.setPadding(20, 10, 20, 10);
                            //设置字体颜色
                            textView.setTextColor(context.getResources().getColor(R.color.color_fffffff));
                            textView.setGravity(Gravity.CENTER_VERTICAL);

                            //设置排布属性
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            // The side margins are 20 raw pixels, not dp, so the physical gap is
                            // smaller on denser screens.
                            params.leftMargin = 20;
                            params.rightMargin = 20;
                            textView.setLayoutParams(params);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                textView.setBackground(drawable);

                            } else {
                                textView.setBackgroundDrawable(drawable);
                            }
                            FaceManager.handlerEmojiText(textView, text,false);
                            chatMainLayout.addView(textView);
                            attachLeftIcon(context,chatMainLayout,textView,leftIcon);
                            attachRightIcon(context,chatMainLayout,textView,rightIcon);
                            attachTopLeftIcon(context,chatMainLayout,textView,topLeftIcon);
                            attachTopRightIcon(context,chatMainLayout,textView,topRightIcon);
                        }
                        else{
                            // A plain image goes to showStackedTextBubble, which clears
                            // chatMainLayout again before building its views.
                            showStackedTextBubble(context,chatMainLayout,bitmap,fontSize,text,leftIcon,rightIcon,topLeftIcon,topRightIcon);
                        }
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(bubbleUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 1;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();
        }
        else{
            chatMainLayout.setBackground(null);
        }
    }

    /**
     * Runs at once on the caller's thread: it wraps the text view in a new RelativeLayout,
     * topView, requests the icons against topView rather than chatMainLayout, and then adds
     * topView as the only child of the emptied chatMainLayout. A null bitmap leaves the layout
     * untouched.
     */
    public static void showStackedTextBubble(Context context, RelativeLayout chatMainLayout,Bitmap bitmap,int fontSize,String text,String leftIcon,String rightIcon,String topLeftIcon,String topRightIcon) {

        if (bitmap == null) {
            return;
        }

        chatMainLayout.removeAllViews();

        NinePatchDrawable drawable = new NinePatchBuilder(context.getResources(), bitmap)
                .addHorizontalStretch(2)
                .addVerticalStretch(2)
                .toDrawable();

        RelativeLayout topView = new RelativeLayout(context);
        RelativeLayout.LayoutParams topViewparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT

        );
        // The margins are negative, 8dp on the left and 25dp at the bottom, which is -16 and -50
        // pixels at density 2, and topView is centred vertically in chatMainLayout.
        topViewparams.setMargins(-DensityUtil.dpToPx(8),0,0,-DensityUtil.dpToPx(25));
        topViewparams.addRule(RelativeLayout.CENTER_VERTICAL);
        topView.setLayoutParams(topViewparams);
        TextView textView = new TextView(context);
        //设置字体大小
        textView.setId(1);
        textView.setTextSize(DensityUtil.px2sp(fontSize));
        //设置字体颜色
        textView.setTextColor(context.getResources().getColor(R.color.color_fffffff));
        // 设置padding值
        textView.setPadding(DensityUtil.dpToPx(10),DensityUtil.dpToPx(8),DensityUtil.dpToPx(8),DensityUtil.dpToPx(10));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The text goes through FaceManager.handlerEmojiText here, while showTextBubble uses
        // setText.
        FaceManager.handlerEmojiText(textView, text,false);

        // The size is wrap-content, not the fixed 80 by 40 dp of showTextBubble, so the bubble
        // follows the length of the text.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.addRule(RelativeLayout.CENTER_IN_PARENT); // 相对于父布局
        // The bubble is centred inside topView with 20dp on every side.
        params.setMargins(DensityUtil.dpToPx(20),DensityUtil.dpToPx(20),DensityUtil.dpToPx(20),DensityUtil.dpToPx(20));
        textView.setLayoutParams(params);
        textView.setBackground(drawable);
        topView.addView(textView);
        // The icons are attached to topView, so their rules resolve against the text view's id
        // inside it. When this runs on the Handler's own thread, as it does from the URL variant,
        // topView is added below before any icon message can be handled.
        attachLeftIcon(context,topView,textView,leftIcon);
        attachRightIcon(context,topView,textView,rightIcon);
        attachTopLeftIcon(context,topView,textView,topLeftIcon);
        attachTopRightIcon(context,topView,textView,topRightIcon);
        // topView is added last, after its children and icon requests are set up.
        chatMainLayout.addView(topView);
    }


    /**
     * Loads iconUrl and, when it arrives, adds a 38dp square image to layout. The image is
     * anchored LEFT_OF the text view's id and pulled back by a -38dp right margin, so it covers
     * the left end of the text view instead of sitting beside it. layout must be the
     * RelativeLayout that holds textView.
     */
    public static void attachLeftIcon(Context context,RelativeLayout layout,TextView textView, String iconUrl) {
        if(!TextUtils.isEmpty(iconUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Tag 2 matches the value set in sendBitmap below, and since each call has its
                    // own Handler, the check only screens other messages on that handler.
                    if (msg.arg1 ==  2) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        //图片位置
                        int size = DensityUtil.dpToPx(38);
                        ScaleImageView img2 = new ScaleImageView(context);
                        RelativeLayout.LayoutParams ageparams3 = new RelativeLayout.LayoutParams(
                                size,
                                size
                        );
                        // LEFT_OF puts the icon's right edge at the text's left edge, and the
                        // -size right margin moves it a full icon width back to the right. At
                        // density 2, size is 76, so a text view starting at x 40 gives an icon
                        // from 40 to 116.
                        ageparams3.addRule(RelativeLayout.LEFT_OF, textView.getId());
                        ageparams3.setMargins(0,0, -size,0);
                        img2.setLayoutParams(ageparams3);
                        // CENTER_CROP fills the square and trims the longer side of a non-square
                        // icon while keeping its aspect ratio.
                        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img2.setImageBitmap(bitmap);
                        // Because it is added after the text view, the icon is drawn on top of it.
                        layout.addView(img2);
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(iconUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 2;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();

        }
        else{
            // An empty icon URL clears only layout's background; the text view and any other icons
            // stay.
            layout.setBackground(null);
        }
    }

    /**
     * Mirrors attachLeftIcon for the right end: the icon is placed RIGHT_OF the text view with a
     * -38dp left margin, and uses the tag 3.
     */
    public static void attachRightIcon(Context context,RelativeLayout layout,TextView textView, String iconUrl) {
        if(!TextUtils.isEmpty(iconUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 ==  3) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        //图片位置
                        int size = DensityUtil.dpToPx(38);
                        ScaleImageView img2 = new ScaleImageView(context);
                        RelativeLayout.LayoutParams ageparams3 = new RelativeLayout.LayoutParams(
                                size,
                                size
                        );
                        // RIGHT_OF puts the icon's left edge at the text's right edge, and the
                        // -size left margin moves it back inside: with size 76, a text view ending
                        // at x 200 gives an icon from 124 to 200.
                        ageparams3.addRule(RelativeLayout.RIGHT_OF, textView.getId());
                        ageparams3.setMargins(-size,0,0,0);
                        img2.setLayoutParams(ageparams3);
                        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img2.setImageBitmap(bitmap);
                        layout.addView(img2);
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(iconUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 3;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();

        }
        else{
            // As in attachLeftIcon, an empty URL clears only the background.
            layout.setBackground(null);
        }
    }

    /**
     * Places a 38dp icon with both LEFT_OF and BELOW on the text view's id and -38dp top and right
     * margins. Going by these rules, the icon covers the text view's bottom-left square rather
     * than its top. It uses the tag 2.
     */
    public static void attachTopLeftIcon(Context context,RelativeLayout layout,TextView textView, String iconUrl) {
        if(!TextUtils.isEmpty(iconUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 ==  2) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }

                        //图片位置
                        int size = DensityUtil.dpToPx(38);
                        ScaleImageView img2 = new ScaleImageView(context);
                        RelativeLayout.LayoutParams ageparams3 = new RelativeLayout.LayoutParams(
                                size,
                                size
                        );
                        ageparams3.addRule(RelativeLayout.LEFT_OF, textView.getId());
                        // BELOW sets the icon's top at the text's bottom, and the -size top margin
                        // raises it by its own height, so their bottoms line up: with size 76 and
                        // the text bottom at y 120, the icon spans 44 to 120.
                        ageparams3.addRule(RelativeLayout.BELOW, textView.getId());
                        ageparams3.setMargins(0,-size, -size,0);
                        img2.setLayoutParams(ageparams3);
                        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img2.setImageBitmap(bitmap);
                        layout.addView(img2);
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(iconUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 2;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();

        }
        else{
            // An empty URL clears only the background and adds no icon.
            layout.setBackground(null);
        }
    }

    /**
     * Does the same as attachTopLeftIcon on the right side: the icon is placed RIGHT_OF and BELOW
     * the text view with -38dp left and top margins, so it covers the text view's bottom-right
     * square. It uses the tag 3.
     */
    public static void attachTopRightIcon(Context context,RelativeLayout layout,TextView textView, String iconUrl) {
        if(!TextUtils.isEmpty(iconUrl)){
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 ==  3) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) {
                            return;
                        }

                        //图片位置
                        int size = DensityUtil.dpToPx(38);
                        ScaleImageView img2 = new ScaleImageView(context);
                        RelativeLayout.LayoutParams ageparams3 = new RelativeLayout.LayoutParams(
                                size,
                                size
                        );
                        ageparams3.addRule(RelativeLayout.RIGHT_OF, textView.getId());
                        ageparams3.addRule(RelativeLayout.BELOW, textView.getId());
                        // The horizontal position matches attachRightIcon and the vertical one
                        // matches attachTopLeftIcon: with size 76, a text view ending at x 200
                        // with its bottom at y 120 gives an icon from 124 to 200 and from 44 to
                        // 120.
                        ageparams3.setMargins(-size,-size,0,0);
                        img2.setLayoutParams(ageparams3);
                        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img2.setImageBitmap(bitmap);
                        layout.addView(img2);
                    }
                }
            };
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 子线程中加载图片
                    Glide.with(context)
                            .asBitmap()
                            .load(iconUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    sendBitmap(resource, transition);
                                }

                                public void sendBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    //传Bitmap对象
                                    bundle.putParcelable("bitmap", bitmap);

                                    message.setData(bundle);
                                    message.arg1 = 3;   //自定义消息信息
                                    handler.sendMessage(message);
                                }
                            });
                }
            };
            new Thread(runnable).start();

        }
        else{
            // An empty URL clears layout's background and leaves its children in place.
            layout.setBackground(null);
        }
    }


}
