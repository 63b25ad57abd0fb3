/*
 * Plain JUnit, without Robolectric. The tests build the server's protobuf messages, turn them into
 * bytes, parse them back and compare fields. Each then writes the result again and expects the
 * same bytes, which shows no field was lost or reordered, unknown ones included.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The server's protobuf answers: built with their builders, sent as bytes, read back as the protobuf request reads a body. */
public class ServerMessagesTest {

    /**
     * Shared by two tests: SUSPENDED with enabled and active both set.
     */
    private static SettingsProto.ServiceConfig profile() {
        return new SettingsProto.ServiceConfig.Builder().setState(SettingsProto.ServiceConfig.ServiceState.SUSPENDED)
                .setEnabled(true).setActive(true).build();
    }

    @Test
    public void profileRoundTrip() throws Exception {
        byte[] body = profile().toByteArray();
        SettingsProto.ServiceConfig.Builder builder = new SettingsProto.ServiceConfig.Builder();
        builder.clear();
        SettingsProto.ServiceConfig read = builder.mergeFrom(body).build();
        assertEquals(SettingsProto.ServiceConfig.ServiceState.SUSPENDED, read.state_);
        assertTrue(read.enabled_ && read.active_);
        // Writing the parsed message again must give back exactly the received bytes.
        assertArrayEquals(body, read.toByteArray());
    }

    private static byte[] productList() {
        ShopProto.Product.Builder tone = new ShopProto.Product.Builder().setId("t1").setTitle("Song").setPrelisten("http://p/1");
        // artist and cover have no setters: set as the code itself does, field and presence bit
        tone.artist_ = "Band";
        tone.cover_ = "http://c/1";
        tone.bitField |= 2 | 32;
        // totalCount is set to 7 on its own, independent of the single product in the list.
        return new ShopProto.ProductList.Builder().addProducts(tone.build()).setTotalCount(7).build().toByteArray();
    }

    @Test
    public void productListRoundTrip() throws Exception {
        byte[] body = productList();
        ShopProto.ProductList read = new ShopProto.ProductList.Builder().mergeFrom(body).build();
        assertEquals(7, read.totalCount_);
        assertEquals(1, read.getProductsCount());
        ShopProto.Product tone = read.getProducts(0);
        // The order is id, artist, title, cover, prelisten, each read through its getter.
        assertEquals(Arrays.asList("t1", "Band", "Song", "http://c/1", "http://p/1"),
                Arrays.asList(tone.getId(), tone.getArtist(), tone.getTitle(), tone.getCover(), tone.getPrelisten()));
        assertArrayEquals(body, read.toByteArray());
    }

    @Test
    public void settingsResponseRoundTrip() throws Exception {
        ProfileSettingsProto.Response.Builder builder = new ProfileSettingsProto.Response.Builder();
        builder.status = ProfileSettingsProto.ResultStatus.SUCCESS;
        builder.newProfile = profile();
        builder.bitField |= 1 | 16;
        byte[] body = builder.build().toByteArray();
        ProfileSettingsProto.Response read = ProfileSettingsProto.Response.PARSER.parseFrom(body);
        assertEquals(ProfileSettingsProto.ResultStatus.SUCCESS, read.status);
        assertTrue(read.hasNewProfile());
        // partialProfile was never set, so its presence test is false even though newProfile is
        // set.
        assertFalse(read.hasPartialProfile());
        assertEquals(SettingsProto.ServiceConfig.ServiceState.SUSPENDED, read.newProfile.state_);
        assertArrayEquals(body, read.toByteArray());
    }

    @Test
    public void unknownEnumValueIsKeptAsUnknownField() throws Exception {
        // status SUCCESS, error code 99, which this client does not know
        byte[] body = {8, 1, 16, 99};
        ProfileSettingsProto.Response read = ProfileSettingsProto.Response.PARSER.parseFrom(body);
        assertEquals(ProfileSettingsProto.ResultStatus.SUCCESS, read.status);
        // An enum number the client does not know leaves errorCode at the default instance's
        // value.
        assertEquals(ProfileSettingsProto.Response.DEFAULT_INSTANCE.errorCode, read.errorCode);
        // The raw 99 is kept as an unknown varint under field number 2, which is why the bytes
        // come back unchanged below.
        assertEquals(Collections.singletonList(99L), read.getUnknownFields().getField(2).getVarintList());
        assertArrayEquals(body, read.toByteArray());
    }

    @Test
    public void truncatedBodyFailsWithThePartlyReadMessage() {
        byte[] body = productList();
        // Dropping the last 4 bytes ends the body inside a field. The parser throws, with the
        // partly read ProductList attached.
        byte[] cut = Arrays.copyOf(body, body.length - 4);
        InvalidProtocolBufferException e = assertThrows(InvalidProtocolBufferException.class,
                () -> ShopProto.ProductList.PARSER.parseFrom(cut));
        assertTrue(e.getUnfinishedMessage() instanceof ShopProto.ProductList);
    }
}
