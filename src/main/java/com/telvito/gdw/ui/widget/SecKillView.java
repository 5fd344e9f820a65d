/*
 * Shows a countdown as two single-digit TextViews each for days, hours, minutes and seconds.
 * setTime splits a number of seconds and showTime writes the digits. startTimer runs a
 * java.util.Timer that sends an empty message each second to a main-looper Handler, which calls
 * countDown. countDown decrements the digits as they stand in the TextViews, with borrows moving
 * upward like an odometer. When every digit wraps, the callback fires and stopTimer zeroes the
 * display and cancels the timer.
 */
package com.telvito.gdw.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtw.mw.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class SecKillView extends LinearLayout {
    /**
     * Bound to the main looper so countDown changes the views on the UI thread, even though the
     * Timer fires on its own thread.
     */
    public final Handler handler;
    public TextView tvDaysUnit;
    public TextView tvDaysDecade;
    public TextView tvHourUnit;
    public TextView tvHourDecade;
    public TextView tvMinUnit;
    public TextView tvMinDecade;
    public TextView tvSecUnit;
    public TextView tvSecDecade;
    public LinearLayout layDays;
    public LinearLayout layHour;
    public LinearLayout layMin;
    public LinearLayout layS;
    public Context context;
    public Timer timer;
    /**
     * Only showTime sets these digit fields; countDown reads and writes the TextView text instead,
     * so they keep their last showTime values while counting.
     */
    public int days;
    public int daysUnits;
    public int daysTens;
    public int hoursUnits;
    public int hoursTens;
    public int minutesUnits;
    public int minutesTens;
    public int secondsUnits;
    public int secondsTens;
    public OnTimeOutCallBack timeOutCallBack;
    public SecKillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper(), msg -> {
           onTimerMessage(msg);
           return false;
        });
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as the root, so the layout's children are added into this
        // LinearLayout; every id looked up below must exist in that layout.
        View view = inflater.inflate(R.layout.view_sec_kill,this);
        tvDaysDecade = view.findViewById(R.id.tv_days_decade);
        tvDaysUnit = view.findViewById(R.id.tv_days_unit);
        tvHourDecade = view.findViewById(R.id.tv_hour_decade);
        tvHourUnit = view.findViewById(R.id.tv_hour_unit);
        tvMinDecade = view.findViewById(R.id.tv_min_decade);
        tvMinUnit = view.findViewById(R.id.tv_min_unit);
        tvSecDecade = view.findViewById(R.id.tv_sec_decade);
        tvSecUnit = view.findViewById(R.id.tv_sec_unit);
        layDays = view.findViewById(R.id.lay_days);
        layHour = view.findViewById(R.id.lay_hour);
        layMin  = view.findViewById(R.id.lay_min);
        layS  = view.findViewById(R.id.lay_s);
        setTime(0);//置零
    }

    private boolean onTimerMessage(Message msg) {
        countDown();
        return false;
    }

    public final void countDown() {

        // Each decrement returns true only when its digit wrapped (borrowed), and && stops at the
        // first digit that did not. Example: 01:00:00 turns seconds 0 to 9 and 0 to 5 and minutes
        // 0 to 9 and 0 to 5, then hour units 1 to 0 returns false, giving 00:59:59. All eight are
        // true only when the display was all zeros. Hour units are checked before hour tens,
        // because decrementHoursUnits reads the tens digit before it changes.
        if (decrementUnitsDigit(tvSecUnit) && decrementTensDigit(tvSecDecade) && decrementUnitsDigit(tvMinUnit) && decrementTensDigit(tvMinDecade) && decrementHoursUnits(tvHourUnit) && decrementHoursTens(tvHourDecade) && decrementDaysUnits(tvDaysUnit) && decrementDaysTens(tvDaysDecade)) {
            if (timeOutCallBack != null) {
                timeOutCallBack.onTimeOut();
            }
            Log.d("TEST", "时间到了");
            // Also resets the display, which the all-zero wrap above had turned into 99 23:59:59.
            stopTimer();
        }
    }

    /**
     * Used for the minute and second tens, which wrap from 0 to 5. The text must parse as an
     * integer or Integer.valueOf throws.
     */
    public final boolean decrementTensDigit(TextView tvTensDigit) {
        int value = Integer.valueOf(tvTensDigit.getText().toString()) - 1;
        if (value < 0) {
            tvTensDigit.setText(5 + "");
            return true;
        } else {
            tvTensDigit.setText("" + value);
            return false;
        }
    }

    /**
     * Used for the minute and second units, which wrap from 0 to 9.
     */
    public final boolean decrementUnitsDigit(TextView tvUnitsDigit) {
        int value = Integer.valueOf(tvUnitsDigit.getText().toString()) - 1;
        if (value < 0) {
            tvUnitsDigit.setText(9 + "");
            return true;
        } else {
            tvUnitsDigit.setText("" + value);
            return false;
        }
    }

    /**
     * Day tens wrap to 9, so days count down within 0–99.
     */
    public final boolean decrementDaysTens(TextView tvDays) {
        int value = Integer.valueOf(tvDays.getText().toString()) - 1;
        if (value < 0) {
            tvDays.setText(9 + "");
            return true;
        } else {
            tvDays.setText("" + value);
            return false;
        }
    }

    public final boolean decrementDaysUnits(TextView tvDays) {
        int value = Integer.valueOf(tvDays.getText().toString()) - 1;
        if (value < 0) {
            tvDays.setText(9 + "");
            return true;
        } else {
            tvDays.setText("" + value);
            return false;
        }
    }

    /**
     * The hour tens wrap to 2; the units wrap to 3 when the tens are 0 (a day carry gives 23),
     * else to 9 (10 gives 09).
     */
    public final boolean decrementHoursTens(TextView tvHoursTen) {
        int value = Integer.valueOf(tvHoursTen.getText().toString()) - 1;
        if (value < 0) {
            tvHoursTen.setText(2 + "");
            return true;
        } else {
            tvHoursTen.setText("" + value);
            return false;
        }
    }

    public final boolean decrementHoursUnits(TextView tvHoursUnit) {
        int value = Integer.valueOf(tvHoursUnit.getText().toString()) - 1;
        if (value < 0) {
            // A 0 tens digit here means 00 is borrowing from days, so the units become 3 and then
            // the tens wrap to 2, giving 23.
            tvHoursUnit.setText(("0".equals(tvHourDecade.getText().toString()) ? 3 : 9) + "");
            return true;
        } else {
            tvHoursUnit.setText("" + value);
            return false;
        }
    }


    public void showTime(int days, int hours, int minutes, int seconds) {
        try {
            // The exception is caught below in this same method, so a bad hour, minute or second
            // only prints a stack trace and leaves the display unchanged. Days are not
            // range-checked.
            if (hours >= 24 || minutes >= 60 || seconds >= 60 || hours < 0 || minutes < 0 || seconds < 0) {
                throw new RuntimeException("Time format is error,please check out your code");
            }
            this.days = days;
            // Splits each value into tens and units. Example: 12 days gives daysTens 1 and
            // daysUnits 2.
            this.daysTens = days / 10;
            this.daysUnits = days - daysTens * 10;
            this.hoursTens = hours / 10;
            this.hoursUnits = hours - hoursTens * 10;
            this.minutesTens = minutes / 10;
            this.minutesUnits = minutes - minutesTens * 10;
            this.secondsTens = seconds / 10;
            this.secondsUnits = seconds - secondsTens * 10;

            tvDaysDecade.setText(String.format(Locale.getDefault(),"%d",daysTens));
            tvDaysUnit.setText(String.format(Locale.getDefault(),"%d",daysUnits));

            tvHourDecade.setText(String.format(Locale.getDefault(),"%d",hoursTens));
            tvHourUnit.setText(String.format(Locale.getDefault(),"%d",hoursUnits));

            tvMinDecade.setText(String.format(Locale.getDefault(),"%d",minutesTens));
            tvMinUnit.setText(String.format(Locale.getDefault(),"%d",minutesUnits));

            tvSecDecade.setText(String.format(Locale.getDefault(),"%d",secondsTens));
            tvSecUnit.setText(String.format(Locale.getDefault(),"%d",secondsUnits));
            // Only showTime sets the days group's visibility; countDown leaves it as it was, even
            // when days reach zero.
            if (days <= 0) {
                layDays.setVisibility(GONE);
            } else {
                layDays.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTimer() {
        // Only one Timer runs at a time, so calls while it runs do nothing. The first tick has no
        // delay, so the display drops one second right after starting.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }
    public void stopTimer() {
        // Stopping also resets the display to zero.
        setTime(0);
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer can't schedule again, so the field is cleared for startTimer to
            // make a new one.
            timer = null;
        }

    }

    public void setOnTimeOutCallBack(OnTimeOutCallBack timeOutCallBack) {
        this.timeOutCallBack = timeOutCallBack;
    }

    public interface OnTimeOutCallBack {
        void onTimeOut();
    }

    public void setTime(long timeSeconds) {
        // Example: 90061 s gives 1 day with 3661 s left, then 1 hour with 61 s left, then 1 minute
        // and 1 second, shown as 01 01:01:01.
        int daysI = (int) (timeSeconds / (24 * 60 * 60));
        timeSeconds = timeSeconds % (24 * 60 * 60);

        int hoursI = (int) (timeSeconds / (60 * 60));
        timeSeconds = timeSeconds % (60 * 60);

        int minutesI = (int) (timeSeconds / (60));
        timeSeconds = timeSeconds % (60);

        int secondsI = (int) timeSeconds;
        showTime(daysI, hoursI, minutesI, secondsI);
    }
}
