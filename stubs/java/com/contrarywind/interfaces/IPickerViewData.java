// Stand-in for Android-PickerView (not served by the registries here): an option's text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
