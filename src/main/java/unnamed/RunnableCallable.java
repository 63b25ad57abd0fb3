/*
 * Adapts a Runnable to a Callable: call runs it and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<Object> {

	public final Runnable r;
	
	public RunnableCallable(Runnable r) {
		this.r = r;
	}
	
    @Override
    public Object call() {
        r.run();
        return null;  
    }
   
}
