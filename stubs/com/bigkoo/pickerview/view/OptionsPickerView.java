// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): one to three linked wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] w = new NumberPicker[3];
    private List<T> l1;
    private List<List<T>> l2;
    private List<List<List<T>>> l3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Level 2 shows options2.get(level 1), level 3 options3.get(level 1).get(level 2). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        l1 = options1;
        l2 = options2;
        l3 = options3;
        wheels.removeAllViews();
        int n = options2 == null ? 1 : options3 == null ? 2 : 3;
        for (int i = 0; i < 3; i++) {
            final int next = i + 1;
            w[i] = i < n ? wheel() : null;
            if (w[i] != null) {
                w[i].setOnValueChangedListener((p, old, v) -> refill(next));
            }
        }
        refill(0);
    }

    private void refill(int from) {
        for (int i = from; i < 3 && w[i] != null; i++) {
            List<?> items = i == 0 ? l1 : i == 1 ? get(l2, w[0].getValue()) : get(get(l3, w[0].getValue()), w[1].getValue());
            if (items == null) {
                items = Collections.emptyList();
            }
            String[] names = new String[Math.max(1, items.size())];
            names[0] = "";
            for (int k = 0; k < items.size(); k++) {
                Object item = items.get(k);
                names[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            fill(w[i], 0, names, o.restoreItem ? 0 : Math.min(w[i].getValue(), names.length - 1));
        }
    }

    private static <E> E get(List<E> list, int k) {
        return list != null && k < list.size() ? list.get(k) : null;
    }

    /**
     * No null check here: a picker built with a null listener throws on submit, while
     * Android-PickerView skips the call when the listener is null.
     */
    @Override
    protected void submit(View v) {
        o.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), v);
    }

    private int value(int i) {
        return w[i] == null ? 0 : w[i].getValue();
    }
}
