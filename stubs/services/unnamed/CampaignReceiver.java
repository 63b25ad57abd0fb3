// Stand-in, not the real service: the analytics SDK's install-campaign receiver. Analytics is a
// hosted service that this project does not rebuild; this stand-in takes the broadcast and sends
// nothing.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CampaignReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
