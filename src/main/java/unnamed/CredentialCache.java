/*
 * Reads the head of a shared persisted queue without removing it and parses that entry into a
 * two-part operation. readPending is synchronized on the cache, while the queue's items are locked
 * only for the peek.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class CredentialCache {

    /**
     * Must be set before readPending is called, which dereferences it.
     */
    public PersistedQueue store;

    /**
     * Đọc phần tử đầu hàng đợi (không lấy ra) và tách nó thành hai phần theo dấu "!".
     */
    public final synchronized QueuedOperation readPending() {
        PersistedQueue store = this.store;
        String data;
        synchronized (store.items) {
            data = store.items.peek();
        }
        Pattern pattern = QueuedOperation.PATTERN;
        QueuedOperation value = null;
        // A null or empty head, or an entry without exactly one '!', yields null; for example
        // "a!b" gives a and b, while "a!b!c" gives null.
        if (!TextUtils.isEmpty(data)) {
            String[] parts = data.split("!", -1);
            if (parts.length == 2) {
                value = new QueuedOperation(parts[0], parts[1]);
            }
        }
        return value;
    }

    public static WeakReference<CredentialCache> instance;

    public CredentialCache(final SharedPreferences prefs, final Executor task) {
    }
}
