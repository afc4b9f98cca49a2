/*
 * Supplies a string item for each index, plus the total item count.
 */
package com.briletia.widget;

public interface WheelAdapter {
    String getItem(int index);

    int getItemsCount();
}
