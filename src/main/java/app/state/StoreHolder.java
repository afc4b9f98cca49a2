/*
 * Pairs a Database reference with a HashMap of entries that starts empty.
 */
package app.state;

import android.content.Context;

import callback.Database;

import java.util.HashMap;

public final class StoreHolder {

    public final HashMap entries = new HashMap();
    public final Database store;

    public StoreHolder(Context context, Database store) {
        super();
        this.store = store;
    }

}
