/*
 * Callback that receives a request code with a serializable result, or a reset.
 */
package app.async;

import java.io.Serializable;

public interface ResultListener {
    void onResult(int requestCode, Serializable result);

    void onReset();
}
