// Stand-in for Android-PickerView (not served by the registries here): a one-column option picker
// shown as a dialog list; submit reports the chosen index, cancel closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final List<String> texts = new ArrayList<>();
    private AlertDialog dialog;
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        this.selected = options.selected;
    }

    public void setPicker(List<T> items) {
        texts.clear();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        selected = Math.max(0, Math.min(selected, texts.size() - 1));
    }

    public void show() {
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setTextColor(options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setPadding(40, 30, 40, 10);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(options.context, android.R.layout.simple_list_item_single_choice, texts);
        // The submit callback always gets 0 for options two and three and the dialog's list as its
        // view, while Android-PickerView passes the view given to show(View), or null after plain
        // show().
        dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setSingleChoiceItems(adapter, selected, (d, which) -> selected = which)
                .setPositiveButton(options.submit, (d, which) -> options.listener.onOptionsSelect(selected, 0, 0, dialog.getListView()))
                .setNegativeButton(options.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(options.outsideCancelable);
        dialog.show();
        ListView list = dialog.getListView();
        list.setBackgroundColor(options.bgColor);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(options.submitColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
