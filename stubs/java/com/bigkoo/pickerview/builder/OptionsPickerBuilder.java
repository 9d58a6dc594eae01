// Stand-in for Android-PickerView (not served by the registries here): the builder of a
// one-column option picker with a title, submit and cancel. A list has no wheel, so the wheel's
// text size, outer text colour and cycling are not used.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title = "", submit = "OK", cancel = "Cancel";
    public int titleColor, submitColor, cancelColor, bgColor;
    public int titleSize = 18, selected;
    public boolean outsideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { title = text; return this; }

    public OptionsPickerBuilder setSubmitText(String text) { submit = text; return this; }

    public OptionsPickerBuilder setCancelText(String text) { cancel = text; return this; }

    /**
     * Ignored in this stub, unlike Android-PickerView, where it sets the text size of the submit
     * and cancel buttons.
     */
    public OptionsPickerBuilder setSubCalSize(int size) { return this; }

    public OptionsPickerBuilder setTitleSize(int size) { titleSize = size; return this; }

    public OptionsPickerBuilder setContentTextSize(int size) { return this; }

    public OptionsPickerBuilder setTitleColor(int color) { titleColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public OptionsPickerBuilder setTextColorOut(int color) { return this; }

    public OptionsPickerBuilder setSelectOptions(int option1) { selected = option1; return this; }

    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { return this; }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { outsideCancelable = cancelable; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
