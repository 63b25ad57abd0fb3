package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file sent as a multipart form part under its file name. */
public final class FilePart extends ContentPart {
    public final File file;
    public final String filename;

    public FilePart(File file, MediaType mediaType, String filename) {
        super(mediaType);
        this.file = file;
        this.filename = filename;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, read);
            }
        }
        outputStream.flush();
    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    @Override
    public String getFilename() {
        return filename;
    }

    @Override
    public long getContentLength() {
        return file.length();
    }
}
