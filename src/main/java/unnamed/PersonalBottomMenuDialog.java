/*
 * Full-width bottom menu listing two fixed actions side by side: report and block. Taps reach
 * onItemClick through the adapter's item click callback, and onItemClick tells the
 * MoreActionListener which action was picked. The dialog does not dismiss itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.widget.entity.PersonalBottomMenuItem;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PersonalBottomMenuDialog extends Dialog implements OnItemClickListener {
    private PersonalMenuAdapter adapter;
    private RecyclerView recyclerView;
    private Context context;

    public PersonalBottomMenuDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_bottom_menu);
        recyclerView = findViewById(R.id.rv_personal_menu);
        // Horizontal and not reversed, so the entries sit side by side in the order added.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<PersonalBottomMenuItem> list = new ArrayList<>();
        list.add(new PersonalBottomMenuItem(R.drawable.icon_report, "举报"));
        list.add(new PersonalBottomMenuItem(R.drawable.icon_black, "拉黑"));
        adapter = new PersonalMenuAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private MoreActionListener listener;

    public void setMenuListener(MoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width at the bottom; a tap outside cancels.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // Dispatches by item name. Only the entry labelled 拉黑 (block) goes to onBlacklist; any
            // other entry goes to onReport. Nothing happens without a listener.
            PersonalBottomMenuItem item = (PersonalBottomMenuItem) adapter.getData().get(position);
            if (item.getItemName().equals("拉黑")) {
                listener.onBlacklist();
            } else listener.onReport();
        }
    }
}
