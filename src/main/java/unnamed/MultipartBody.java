/*
 * Collects named parts and builds a multipart/form-data payload with a random boundary. addPart
 * may be called repeatedly and chained; build copies the parts collected so far. build then checks
 * whether every part reports a known length, writes the content into memory only in that case, and
 * returns the content together with its Content-Type header value.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class MultipartBody {
	
	public static final char[] MULTIPART_CHARS;
    public ArrayList fileParts;
    
    static {
        MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }
    
    public MultipartBody() {
        super();
        this.fileParts = null;
    }
    
    /**
     * Creates the list on first use and appends parts in call order; duplicate names are kept.
     * Returns this so that calls can be chained.
     */
    public final MultipartBody addPart(String name, PartBody file){
        final MultipartPart filePart = new MultipartPart(name, file);
        if(this.fileParts == null) {
            this.fileParts = new ArrayList();
        }
        this.fileParts.add(filePart);
        return this;
    }
    
    public final MultipartPayload build(){
        final StringBuilder boundaryBuilder = new StringBuilder();
        final Random rnd = new Random();
        // nextInt(11) gives 0 to 10, so the boundary is 30 to 40 characters drawn from the
        // 64-character alphabet.
        final int count = 30 + rnd.nextInt(11);
        for(int i = 0; i < count; ++i) {
            boundaryBuilder.append(MultipartBody.MULTIPART_CHARS[rnd.nextInt(MultipartBody.MULTIPART_CHARS.length)]);
        }
        final String boundary = boundaryBuilder.toString();
        MultipartContent entity;
        if(this.fileParts != null) {
            final ArrayList fileParts = this.fileParts;
            // Copies the list so that parts added after build do not change an already built
            // payload.
            ArrayList fileParts2 = new ArrayList(fileParts);
            entity = new MultipartContent(boundary, fileParts2);
        }
        else {
            entity = new MultipartContent(boundary, Collections.emptyList());
        }
        String contentType = "multipart/form-data; boundary=";
        contentType = StringUtils.concatPair(contentType, boundary);
        boolean supportsStreamMode = true;
        // A negative contentLength means the length is unknown; one such part is enough to skip
        // the in-memory write.
        for (MultipartPart filePart : entity.parts) {
            if (filePart.body.contentLength() < 0L) {
                supportsStreamMode = false;
                break;
            }
        }
        // When every part length is known, the content is written out once in memory.
        if (supportsStreamMode) {
        	byte[] contentBytes = null;
            try {
            	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    			entity.writeTo(baos, false);
    			contentBytes = baos.toByteArray();
    		} catch (IOException e) {
    		}
        }
        // The content type carries the same boundary string used inside the content.
        return new MultipartPayload(entity, contentType);
    }
}
