/*
 * A multipart part body that streams a file's bytes unchanged, with the binary transfer encoding
 * and a given file name. The reported length is the file's size, read when it is asked for.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A part whose content is a file, sent as is under the given file name.
 */
public final class FilePart extends ContentPart {
    public final File file;
    public final String filename;

    public FilePart(File file, MediaType mediaType, String filename) {
        super(mediaType);
        this.file = file;
        this.filename = filename;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // try-with-resources closes the file stream even when a write fails; the output stream
        // stays open for the caller.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read returns -1 at end of file.
            while ((read = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        }
        // Flushed after the whole file is written; the output stream is not closed.
        outputStream.flush();
    }

    @Override
    public final String getTransferEncoding() {
        return "binary";
    }

    @Override
    public final String getFilename() {
        return filename;
    }

    @Override
    public final long getContentLength() {
        // File.length() gives 0 for a missing file; writeTo then throws FileNotFoundException, so
        // the length and the written bytes differ.
        return file.length();
    }
}
