/*
 * Bottom sheet that shares an invitation to several targets, either as an image card or as text,
 * or copies the text to the clipboard. Two toggles set picMode, a change button cycles
 * currentIndex through the card list, and onCreate shows the first card. onClick then uses picMode
 * to choose between sharing the current card's local file and sharing shareText. Share targets
 * dismiss the dialog, while the toggles, card change and copy keep it open.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.live.jk.R;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.wechat.WeChatManager;

import java.util.List;

/**
 * 分享弹窗
 */

public class InviteShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Preview of the card at currentIndex in files.
     */
    private ImageView cardView;
    private Context context;
    private List<ShareFileEntity> files;
    private String shareText;

    public InviteShareDialog(Context context, List<ShareFileEntity> files, String shareText) {
        super(context, R.style.TransparentDialog);

        this.context = context;

        this.files = files;
        this.shareText = shareText;

        setContentView(R.layout.layout_invite_share_dialog);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.ll_web).setOnClickListener(this);
        cardView = (ImageView) findViewById(R.id.iv_card);
        // Check marks for the two mode toggles; choosing a mode sets one checked and the other
        // unchecked.
        picView = (ImageView) findViewById(R.id.iv_pic);
        webView = (ImageView) findViewById(R.id.iv_web);

        findViewById(R.id.ll0_share).setOnClickListener(this);
        findViewById(R.id.ll1_share).setOnClickListener(this);
        findViewById(R.id.ll2_share).setOnClickListener(this);
        findViewById(R.id.ll3_share).setOnClickListener(this);
        findViewById(R.id.ll4_share).setOnClickListener(this);

        findViewById(R.id.btn_card_change).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        // A null or empty list leaves the preview as the layout drew it.
        if (files != null && files.size() > 0) {
            currentIndex = 0;
            String cardPath = files.get(currentIndex).getLocalPath();
            ImageLoader.loadImage(getContext(), cardView, cardPath);
        }

    }

    private ImageView picView;
    private ImageView webView;

    /**
     * True shares the current card image, false shares shareText; the dialog starts in image mode.
     */
    private boolean picMode = true;

    private int currentIndex = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Image shares need a card, so with no files the first three share targets are refused
        // with a toast before the switch runs.
        if (picMode && (files == null || files.size() == 0)
                && (id == R.id.ll0_share || id == R.id.ll1_share || id == R.id.ll2_share)) {
            ToastUtil.logInfo("没有获取到卡片信息");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_card_change:
                if (files == null || files.size() == 0) {
                    ToastUtil.logInfo("没有获取到卡片信息");
                    return;
                }
                // Wraps round: with three files, index 2 advances to 3 and is reset to 0.
                currentIndex++;
                if (currentIndex >= files.size())
                    currentIndex = 0;
                ImageLoader.loadImage(getContext(), cardView, files.get(currentIndex).getLocalPath());
                return;
            case R.id.ll_pic:
                picMode = true;
                picView.setImageResource(R.drawable.icon_checked_invite_share);
                webView.setImageResource(R.drawable.icon_no_checked_invite_share);
                return;
            case R.id.ll_web:
                picMode = false;
                picView.setImageResource(R.drawable.icon_no_checked_invite_share);
                webView.setImageResource(R.drawable.icon_checked_invite_share);
                return;
            case R.id.ll0_share://wx
                // The two WeChat targets make the same calls and differ only in the boolean passed
                // last.
                if (picMode)
                    WeChatManager.getInstance().sharePic(files.get(currentIndex).getLocalPath(), false);
                else WeChatManager.getInstance().shareMedia(context, shareText, false);
                break;
            case R.id.ll1_share:
                if (picMode)
                    WeChatManager.getInstance().sharePic(files.get(currentIndex).getLocalPath(), true);
                else WeChatManager.getInstance().shareMedia(context, shareText, true);
                break;
            case R.id.ll2_share://qq
                if (picMode)
                    QQManager.getInstance().shareImgQQ((Activity) context, files.get(currentIndex).getLocalPath());
                else QQManager.getInstance().shareMediaQQ((Activity) context, shareText);
                break;
            case R.id.ll3_share:
                if (picMode) {

                }
                break;
            case R.id.ll4_share://copy
                // Copy works in either mode and returns early, so the dialog stays open after the
                // toast.
                copyToClipboard(shareText);
                ToastUtil.logInfo("已经复制到剪切板");
                return;
        }
        // Reached only from the cases that break rather than return.
        dismiss();
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyToClipboard(CharSequence text) {
        // Uses the application context from Utils rather than the dialog's, which lets the method
        // be static; the clip label is the fixed string "text".
        ClipboardManager cmb = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
