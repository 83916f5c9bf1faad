// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): wheels for the date and time
// fields chosen by setType, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] w = new NumberPicker[6];
    private final Calendar cur = Calendar.getInstance(), start = Calendar.getInstance(), end = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start.set(1900, 0, 1, 0, 0, 0);
        end.set(2100, 11, 31, 23, 59, 59);
        for (Calendar[] c : new Calendar[][]{{cur, o.date}, {start, o.startDate}, {end, o.endDate}}) {
            if (c[1] != null) {
                c[0].setTimeInMillis(c[1].getTimeInMillis());
            }
        }
        for (int i = 0; i < 6; i++) {
            if (o.type[i]) {
                final int f = FIELDS[i];
                w[i] = wheel();
                w[i].setOnValueChangedListener((p, old, v) -> {
                    set(f, v);
                    refresh();
                });
                if (o.centerLabel) {
                    TextView label = new TextView(o.context);
                    label.setText(o.labels[i]);
                    wheels.addView(label);
                }
            }
        }
        refresh();
    }

    /** Sets a field, keeping the day within the month. */
    private void set(int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : cur.get(Calendar.DAY_OF_MONTH);
        cur.set(Calendar.DAY_OF_MONTH, 1);
        cur.set(field, value);
        cur.set(Calendar.DAY_OF_MONTH, Math.min(day, cur.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Clamps the choice to the range and gives each wheel the values the fields above it allow. */
    private void refresh() {
        if (cur.before(start)) {
            cur.setTimeInMillis(start.getTimeInMillis());
        }
        if (cur.after(end)) {
            cur.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = atStart ? start.get(f) : cur.getActualMinimum(f);
            int max = atEnd ? end.get(f) : cur.getActualMaximum(f);
            if (w[i] != null) {
                String[] names = new String[max - min + 1];
                for (int k = 0; k < names.length; k++) {
                    names[k] = (f == Calendar.MONTH ? min + k + 1 : min + k) + (o.centerLabel ? "" : o.labels[i]);
                }
                fill(w[i], min, names, cur.get(f));
            }
            atStart &= cur.get(f) == start.get(f);
            atEnd &= cur.get(f) == end.get(f);
        }
    }

    /**
     * The date keeps whatever milliseconds cur carries from the current time, the given date or a
     * range bound. Android-PickerView parses the wheels as yyyy-MM-dd HH:mm:ss, so its date has
     * zero milliseconds, and it makes no call when the listener is null.
     */
    @Override
    protected void submit(View v) {
        o.timeSelectListener.onTimeSelect(cur.getTime(), v);
    }
}
