/*
 * Runs a subclass's loadInBackground on a shared pool thread whenever a forced load starts, then
 * posts the result to the main looper for deliverResult.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A loader whose data is loaded on a background thread (loadInBackground) and delivered on the
 * main thread.
 */
public abstract class BackgroundLoader extends Loader {

    /**
     * One cached pool serves every loader of every subclass; idle threads are reused, and
     * concurrent loads each get a thread.
     */
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public BackgroundLoader(Context context) {
        super(context);
    }

    public abstract Object loadInBackground();

    @Override
    public void onForceLoad() {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = loadInBackground();
            // deliverResult always runs on the main looper and never on the worker; if
            // loadInBackground throws, this line is not reached and nothing is delivered.
            main.post(() -> deliverResult(result));
        });
    }
}
