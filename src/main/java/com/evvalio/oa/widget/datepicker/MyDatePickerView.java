package com.evvalio.oa.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date (and optionally time) picker laid out inline: five wheels for year, month, day, hour and
 * minute. All times are "yyyy-MM-dd HH:mm" strings. The wheels only offer values between the start
 * and end given to setCustomDatePicker; after every change, and once on show, the handler gets the
 * selected time.
 */
public class MyDatePickerView extends LinearLayout {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final CustomDatePickerView[] wheels = new CustomDatePickerView[5];
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private ResultHandler handler;

    public MyDatePickerView(Context context) {
        this(context, null);
    }

    public MyDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        final int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < wheels.length; i++) {
            final int field = fields[i];
            CustomDatePickerView wheel = new CustomDatePickerView(context);
            wheel.setSelectedColor(0xFF0476FC);
            wheel.setOnSelectListener(new CustomDatePickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    int value = Integer.parseInt(text);
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    if (field == Calendar.DAY_OF_MONTH) {
                        day = value;
                    } else {
                        // Park on day 1 so a month or year change cannot roll over (31 -> 30,
                        // 29 Feb), then put the day back, capped at the new month's length.
                        selected.set(Calendar.DAY_OF_MONTH, 1);
                        selected.set(field, field == Calendar.MONTH ? value - 1 : value);
                    }
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    refresh();
                    notifyHandler();
                }
            });
            addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            wheels[i] = wheel;
        }
        wheels[0].setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.4f));
    }

    /**
     * Sets the handler and the range. An unparsable bound is replaced by 1900 / 2058.
     */
    public void setCustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        parse(startDate, startTime, "1900-01-01 00:00");
        parse(endDate, endTime, "2058-01-01 00:00");
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 0);
        if (endTime.before(startTime)) {
            endTime.setTimeInMillis(startTime.getTimeInMillis());
        }
    }

    /**
     * Shows or hides the hour and minute wheels. Hidden, the time stays as shown (00:00 when the
     * caller passed a bare date).
     */
    public void showSpecificTime(boolean show) {
        wheels[3].setVisibility(show ? View.VISIBLE : View.GONE);
        wheels[4].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        for (CustomDatePickerView wheel : wheels) {
            wheel.setIsLoop(isLoop);
        }
    }

    /**
     * Scrolls the wheels to time (kept inside the range) and reports it to the handler.
     */
    public void show(String time) {
        parse(time, selected, null);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
        notifyHandler();
    }

    private void parse(String text, Calendar target, String fallback) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            target.setTime(sdf.parse(text));
        } catch (ParseException | NullPointerException e) {
            try {
                target.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text));
            } catch (ParseException | NullPointerException e2) {
                if (fallback != null) {
                    parse(fallback, target, null);
                } else {
                    target.setTimeInMillis(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Clamps the selection to the range and rebuilds each wheel, from year down to minute: a field
     * is limited by the range only while all larger fields sit on the range's first or last value.
     */
    private void refresh() {
        if (selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        }
        if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }
        selected.set(Calendar.MILLISECOND, 0);
        final int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int min = atStart ? startTime.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? endTime.get(field) : selected.getActualMaximum(field);
            int offset = field == Calendar.MONTH ? 1 : 0;
            List<String> data = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                data.add(field == Calendar.YEAR ? String.valueOf(v) : String.format(Locale.CHINA, "%02d", v + offset));
            }
            wheels[i].setData(data, i + 1);
            int value = selected.get(field);
            wheels[i].setSelected(value - min);
            atStart = atStart && value == startTime.get(field);
            atEnd = atEnd && value == endTime.get(field);
        }
    }

    private void notifyHandler() {
        if (handler != null) {
            handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
