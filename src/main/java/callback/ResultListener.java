/*
 * Single-method callback interface; onResult receives one Database argument.
 */
package callback;

public interface ResultListener {
    void onResult(Database database);
}
