/*
 * Bottom list of six fixed report categories with a close button. Picking a category calls the
 * ReportActionListener and dismisses. 其他 ("other") goes to clickOther, and every other label goes
 * to clickType with the label itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ReportMenuDialog extends Dialog implements OnItemClickListener {
    private ReportMenuAdapter adapter;
    private RecyclerView recyclerView;
    private Context context;

    public ReportMenuDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_report_menu);
        findViewById(R.id.iv_close_report_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.rv_personal_report);
        // Default vertical layout, one category per row in the order added.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<String> list = new ArrayList<>();
        list.add("诈骗");
        list.add("政治");
        list.add("广告");
        list.add("色情");
        list.add("侮辱");
        list.add("其他");
        adapter = new ReportMenuAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private ReportActionListener listener;

    public void setListener(ReportActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // The adapter data are the category strings, so the label is passed on as is; for
            // example 广告 reaches clickType unchanged.
            String type = (String) adapter.getData().get(position);
            if (type.equals("其他"))
                listener.clickOther();
            else listener.clickType(type);
            // Dismissed only after a listener has run; with none set, taps leave the dialog open.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 95% of screen width at the bottom: a 1080-pixel display gives 1026.
        params.width = (int) (dm.widthPixels * 0.95);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }
}
