/*
 * Binder interface exposing a version number and device information from a remote service.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteResultInterface extends IInterface {
		int getVersion();
		DeviceInfo getDeviceInfo();
}
