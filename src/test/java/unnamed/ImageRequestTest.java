/*
 * Two tests of ImageRequest through the app's own Volley queue. One shows an expired access token
 * being replaced without the caller seeing an error. The other shows a non-protobuf body ending in
 * a ParseError.
 */
package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.android.volley.ParseError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class ImageRequestTest {

    @Test
    public void aRejectedTokenLogsInAgainAndTheRequestSucceeds() throws Exception {
        Backend backend = BackendSession.login();
        String before = TokenManager.instance.getAccessToken();
        // Clears the backend's token map, so the token the app holds gets a 401 on its next
        // authenticated call.
        backend.expireAccessTokens();
        BackendSession answer = new BackendSession();
        RbtPlusApplication.instance.enqueue(new ImageRequest<>(0, ServerUrls.baseUrl + "/authenticated/settings/profile",
                SettingsProto.ServiceConfig.PARSER, answer, answer));
        answer.await();
        // The error is used as the failure message, so a failing run shows what came back.
        assertNotNull(String.valueOf(answer.error), answer.response);
        // A different token proves a fresh sign-in happened, not a retry with the old token.
        assertNotEquals(before, TokenManager.instance.getAccessToken());
    }

    @Test
    public void anAnswerThatIsNotProtobufEndsInAParseError() throws Exception {
        // No sign-in is needed because /image is outside /authenticated/. It answers a PNG, which
        // the Product parser cannot read.
        Backend.startForApp();
        BackendSession answer = new BackendSession();
        RbtPlusApplication.instance.enqueue(new ImageRequest<>(0, ServerUrls.baseUrl + "/image?src=cover",
                ShopProto.Product.PARSER, answer, answer));
        answer.await();
        assertTrue(String.valueOf(answer.error), answer.error instanceof ParseError);
    }
}
