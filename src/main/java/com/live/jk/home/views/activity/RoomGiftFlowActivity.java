/*
 * Shows a room's gift-coin totals and lets the user choose a date range before opening
 * RoomGiftDetailsActivity with it. init reads the room id from the intent, styles the title, asks
 * the presenter for the summary figures, works out the earliest pickable date and puts today in
 * both date fields. The presenter answers through roomGiftSucces, which fills the coin labels and
 * keeps the week total for the detail screen. Both date fields share one picker. DATA_TAG tells
 * its callback which field is being edited, and the callback then moves the other field to keep
 * the range near a week. Tapping tvStart sends the two displayed date strings on as they stand.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.contract.activity.RoomGiftFlowContract;
import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.presenter.activity.RoomGiftFlowPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.qqtheme.framework.picker.DatePicker;
import unnamed.DensityUtil;
import unnamed.TimeUtils;

public class RoomGiftFlowActivity extends BaseActivity<RoomGiftFlowPresenter> implements RoomGiftFlowContract.View {
    @BindView(R.id.default_title)
    DefaultTitleLayout defaultTitle;

    @BindView(R.id.tv_yesterday_coin)
    TextView tvYesterdayCoin;
    @BindView(R.id.tv_prev_week_coin)
    TextView tvPrevWeekCoin;
    @BindView(R.id.tv_today_coin)
    TextView tvTodayCoin;
    @BindView(R.id.tv_week_coin)
    TextView tvWeekCoin;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_data)
    TextView tvStartData;
    @BindView(R.id.tv_end_data)
    TextView tvEndData;
    @BindView(R.id.rl_start_dat)
    RelativeLayout rlStartDat;
    @BindView(R.id.rl_end_data)
    RelativeLayout rlEndData;
    private String roomId;
    private int roomType;
    /**
     * START_TIME and END_TIME are the only values stored in DATA_TAG, so the shared picker
     * callback can tell a start pick from an end pick.
     */
    private final int START_TIME = 0x001;
    private final int END_TIME = 0x003;
    /**
     * The callback reads this field only after the user confirms a date. So it is already set even
     * on the start path, where it is assigned after setTime() returns.
     */
    private int DATA_TAG;
    /**
     * Lower bound for the picker, set by initSarttime; the month is 1-based, as the picker
     * expects. It stays 0 if parsing fails.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private Calendar now;
    private String startData;
    private String endData;
    private String endDataStr;
    /**
     * Today as yyyyMMdd, compared as an int. dataDeaufltSpl holds the same day with dashes, for
     * display.
     */
    private String dataDeauflt;
    private String dataDeaufltSpl;
    private String selectData;
    private String selectDataSpl;
    private int startSelectYear;
    private int startSelectMonth;
    private int startSelectDay;
    private String start;
    /**
     * Week total from the latest presenter response, passed to the detail screen; it stays 0 if no
     * response has arrived yet.
     */
    private int week_coin;

    @Override
    public boolean isUseImmersion() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.room_gift_activity;
    }

    @Override
    public void init() {
        super.init();

        roomType = getIntent().getIntExtra("room_type", 0);
        roomId = getIntent().getStringExtra("room_detail_id");
        defaultTitle.setTitle(getString(R.string.room_gift_flow_title));
        defaultTitle.setTitleTextColor(getColor(R.color.color_fffffff));
        defaultTitle.setTitleTextSize2(TypedValue.COMPLEX_UNIT_SP, 16);
        defaultTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        defaultTitle.setLeftImg(R.mipmap.ic_white_back);
        now = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // The comma-joined action list tells the presenter which figures to fetch for this room.
        presenter.roomGiftDetails(String.valueOf(roomId), getActions());
        getActions();
        initSarttime();
        setDefaultData();
    }

    /**
     * Both fields start on today, so the initial range covers a single day.
     */
    private void setDefaultData() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        SimpleDateFormat mouth = new SimpleDateFormat("MM");
        SimpleDateFormat day = new SimpleDateFormat("dd");
        String yearDate = year.format(date);
        String mouthDate = mouth.format(date);
        String dayDate = day.format(date);
        // With the year first and fixed-width month and day, numeric order of this value matches
        // calendar order, which the int comparisons in the picker callback rely on.
        dataDeauflt = yearDate + mouthDate + dayDate;
        dataDeaufltSpl = yearDate + "-" + mouthDate + "-" + dayDate;
        tvStartData.setText(yearDate + "-" + mouthDate + "-" + dayDate);
        tvEndData.setText(yearDate + "-" + mouthDate + "-" + dayDate);
    }

    // Earliest selectable date: 90 days before today
    private void initSarttime() {
        Calendar c = Calendar.getInstance();
        // Moves the calendar back 90 days; DAY_OF_YEAR rolls over into the previous year when
        // needed.
        c.add(Calendar.DAY_OF_YEAR, -90);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving midnight of
            // that date.
            Date date = formatter.parse(formatter.format(new Date(c.getTime().toString())));
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date);
            startYear = cal2.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added to match the picker's 1-based months.
            startMonth = cal2.get(Calendar.MONTH) + 1;
            startDay = cal2.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private String getActions() {
        // Builds "detail,today,yesterday,week,prev_week".
        StringBuffer sb = new StringBuffer();
        sb.append("detail").append("," + "today").append("," + "yesterday").append("," + "week").append("," + "prev_week");
        return sb.toString().trim();
    }

    @Override
    public RoomGiftFlowPresenter initPresenter() {
        return new RoomGiftFlowPresenter(this);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void roomGiftSucces(GiftFlowBean giftFlowBean) {
        giftFlowBean.getPrev_week_coin();
        tvWeekCoin.setText(String.valueOf(giftFlowBean.getWeek_coin()));
        // Kept so the tvStart branch can pass it on to the detail screen.
        week_coin = giftFlowBean.getWeek_coin();
        // Each labelled figure goes through a format string, with the number converted to text
        // first.
        tvTodayCoin.setText(getString(R.string.today_coin_text, String.valueOf(giftFlowBean.getToday_coin())));
        tvYesterdayCoin.setText(getString(R.string.yesterday_coin_text, String.valueOf(giftFlowBean.getYesterday_coin())));
        tvPrevWeekCoin.setText(getString(R.string.prev_week_coin_text, String.valueOf(giftFlowBean.getPrev_week_coin())));

    }

    @OnClick({R.id.tv_start_data, R.id.tv_end_data, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_data:
                setTime();
                DATA_TAG = START_TIME;
                break;
            case R.id.tv_end_data:
                DATA_TAG = END_TIME;
                setTime();
                break;
            case R.id.tv_start:
                // The dates are taken from the visible text fields, so the detail screen gets
                // exactly what is shown, in dashed form.
                Intent intent = new Intent(this, RoomGiftDetailsActivity.class);
                intent.putExtra("room_detail_id", roomId);
                intent.putExtra("room_week_coin", week_coin);
                intent.putExtra("start_data", tvStartData.getText().toString());
                intent.putExtra("end_data", tvEndData.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh picker on each tap. It opens on today, and setMinDate stops it from going
     * back more than 90 days; the range rules live in the callback.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(RoomGiftFlowActivity.this);
        picker.setShowTitle(true);
        picker.setOptionEnabled(true);
        picker.setTextColor(getResources().getColor(R.color.color_444444));
        picker.setSecondaryTextColor(getResources().getColor(R.color.color_99999));
        picker.setColors(getResources().getColor(R.color.color_444444), getResources().getColor(R.color.color_444444));
        picker.setTitleHeight(DensityUtil.dp2px(this, 36F));
        picker.setSelectedDate(y, m, d);
        picker.setMinDate(startYear, startMonth, startDay);
        picker.setCyclic(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                selectData = year + month + day;
                // The dashed form is what gets shown in the fields.
                selectDataSpl = year + "-" + month + "-" + day;
                if (DATA_TAG == START_TIME) {
                    tvStartData.setText(selectDataSpl);
                    // Difference between the int forms of the end and start fields, as returned by
                    // TimeUtils.formatDate with true.
                    int mGreyDay = Integer.parseInt(TimeUtils.formatDate(tvEndData.getText().toString(), true)) - Integer.parseInt(TimeUtils.formatDate(tvStartData.getText().toString(), true));
                    // An end from zero to seven units after the new start keeps the current end.
                    if (mGreyDay <=7 && mGreyDay >=0) {
                        tvEndData.setText(tvEndData.getText().toString());
                        tvStartData.setText(selectDataSpl);
                    } else {
                        // Otherwise the end moves to six days after the new start. The true form
                        // is parsed as an int and compared with today's eight-digit value. If it
                        // is today or later, the end is set to today.
                        String mAllGreyTime = TimeUtils.shiftDate(6, selectDataSpl, true);
                        if (Integer.parseInt(mAllGreyTime) >= Integer.parseInt(dataDeauflt)) {
                            tvEndData.setText(dataDeaufltSpl);
                        } else if (Integer.parseInt(mAllGreyTime) < Integer.parseInt(dataDeauflt)) {
                            String time = TimeUtils.shiftDate(6, selectDataSpl, false);
                            tvEndData.setText(time);
                        }
                    }
                } else if (DATA_TAG == END_TIME) {
                    tvEndData.setText(selectDataSpl);
                    // For an end pick, the start moves to six days before the new end only when
                    // that day is before today. Otherwise the start is left as it was.
                    String mStartGreyTimes = TimeUtils.shiftDate(-6, selectDataSpl, true);
                    if (Integer.parseInt(mStartGreyTimes) < Integer.parseInt(dataDeauflt)) {
                        String time = TimeUtils.shiftDate(-6, selectDataSpl, false);
                        tvStartData.setText(time);
                    }
                }
            }
        });
        picker.show();
    }
}
