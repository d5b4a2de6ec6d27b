// Stand-in for Android-PickerView 3.x's OptionsPickerView: a dialog with up to three linked wheels (NumberPickers) that hands the chosen indexes to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Lays out a cancel button, a title and a submit button over up to three linked wheels, and hands
 * the chosen indexes to the listener on submit. Unlike the library, which draws its own wheel
 * views, this stub uses the platform's NumberPickers inside a Dialog that is built anew on each
 * show().
 */
public class OptionsPickerView<T> {
    private final Builder b;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int option1;
    private NumberPicker[] wheels;

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void show() {
        Context c = b.context;
        final Dialog dialog = new Dialog(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        Button cancel = button(b.cancelText != null ? b.cancelText : c.getString(android.R.string.cancel));
        final Button submit = button(b.submitText != null ? b.submitText : c.getString(android.R.string.ok));
        TextView title = new TextView(c);
        title.setGravity(Gravity.CENTER);
        title.setText(b.titleText);
        if (b.titleSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(c);
        wheels = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(c);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, items1, option1);
        link(0);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                link(picker == wheels[0] ? 0 : 1);
            }
        };
        wheels[0].setOnValueChangedListener(relink);
        wheels[1].setOnValueChangedListener(relink);
        root.addView(bar);
        root.addView(row);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                option1 = value(0);
                if (b.listener != null) b.listener.onOptionsSelect(value(0), value(1), value(2), submit);
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        if (!b.isDialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private Button button(String text) {
        Button button = new Button(b.context);
        button.setText(text);
        if (b.subCalSize > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
        return button;
    }

    /** Refills the wheels after the one changed (0: second and third, 1: third) from the choices made before them. */
    private void link(int changed) {
        if (changed == 0) fill(1, items2 == null || items2.isEmpty() ? null : items2.get(value(0)), 0);
        fill(2, items3 == null || items3.isEmpty() ? null : items3.get(value(0)).isEmpty() ? null : items3.get(value(0)).get(value(1)), 0);
    }

    private int value(int i) {
        return wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
    }

    private void fill(int i, List<?> items, int selected) {
        NumberPicker wheel = wheels[i];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int k = 0; k < texts.length; k++) {
            Object item = items.get(k);
            texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setWrapSelectorWheel(b.cyclic[i]);
        wheel.setVisibility(View.VISIBLE);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Content text size, divider colour, centre text colour and centre label are accepted for the chain; the platform wheels keep their own look. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText, cancelText, titleText;
        private int subCalSize, titleSize;
        private boolean outSideCancelable = true, isDialog;
        private boolean[] cyclic = {false, false, false};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            isDialog = dialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
