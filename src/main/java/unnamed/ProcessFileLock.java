package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Khóa cơ sở sử dụng tệp để truy cập nội dung giữa nhiều tiến trình.
 */
public final class ProcessFileLock {

    public FileChannel channel;

    public final File lockFile;
    public final Lock threadLock;

    public final boolean exclusive;

    /**
     * Tạo một đối tượng cho khóa tệp với một tên mới, được xác định bằng tên và vị trí của thư mục được cung cấp
     */
    public ProcessFileLock(String lockFileName, File fileDirectory, boolean exclusive) {
        // The lock file is the given name plus ".lck" inside fileDirectory.
        this.lockFile = new File(fileDirectory, StringUtils.concatPair(lockFileName, ".lck"));
        String absolute = lockFile.getAbsolutePath();
        Lock lock;
        // One ReentrantLock per absolute path, shared by every instance for that path in this
        // process.
        synchronized (threadLocks) {
            lock = (Lock) threadLocks.get(absolute);
            if (lock == null) {
                lock = new ReentrantLock();
                threadLocks.put(absolute, lock);
            }
        }
        this.threadLock = lock;
        this.exclusive = exclusive;
    }

    public final void release() {
        // A null channel is skipped, and close errors are ignored so the thread lock is still
        // released.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        // Throws IllegalMonitorStateException if the calling thread does not hold threadLock.
        threadLock.unlock();
    }

    /**
     * Guarded by synchronizing on the map itself; this class never removes entries.
     */
    public static final HashMap threadLocks = new HashMap<>();
}
