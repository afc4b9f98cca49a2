package com.briletia.wheel.widget;

/**
 * Wheel adapter interface
 * The Wheel Adapter is responsible for providing the wheel items.
 * 
 */
public interface WheelAdapter {
    /**
     * Gets value for item at specified position
     * 
     * @param index the item index
     * @return the item value
     */
    String getItem(int index);
    
    /**
     * Gets count of items
     * 
     * @return the count of wheel items
     */
    int getItemsCount();
    
    /**
     * Gets maximum item length.
     * 
     * @return the maximum item length
     */
    int getMaximumLength();
}
