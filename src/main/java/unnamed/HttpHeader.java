package unnamed;

import java.io.Serializable;

import org.apache.http.FormattedHeader;
import org.apache.http.util.CharArrayBuffer;

/**
 * Một header HTTP đơn giản với một tên và một giá trị.
 */
public final class HttpHeader implements Cloneable, Serializable {

    /** Tên header. */
    public final String name;

    /** Giá trị header. */
    public final String value;

    /**
     * Tạo một header "Content-Type" mới với giá trị đã cho.
     *
     * @param value giá trị header
     */
    public HttpHeader(final String value) {
        super();
        // The name is always Content-Type; only the value differs between instances.
        this.name  = "Content-Type";
        this.value = value;
    }

    /**
     * Trả về tên header.
     *
     * @return tên header
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Trả về giá trị header, có thể là null.
     *
     * @return giá trị header
     */
    public final String getValue() {
        return this.value;
    }

    /**
     * Trả về chuỗi biểu diễn không được mã hóa của header này.
     *
     * @return chuỗi đại diện của header
     */
    @Override
    public final String toString() {
        final CharArrayBuffer buffer;
        // The Object cast lets this test compile on a final class. A preformatted header reuses
        // its own buffer instead of being rebuilt.
        if ((Object) this instanceof FormattedHeader) {
            buffer = ((FormattedHeader) (Object) this).getBuffer();
        } else {
            buffer = new CharArrayBuffer(64);
            final String name = this.getName();
            final String value = this.getValue();
            // Reserves room for the name, ": " and the value. For example, Content-Type with
            // text/html needs 12 + 2 + 9 = 23 characters.
            int length = name.length() + 2;
            buffer.ensureCapacity(value != null ? length + value.length() : length);
            buffer.append(name);
            buffer.append(": ");
            // A null value yields just "Content-Type: ".
            if (value != null) {
                buffer.append(value);
            }
        }
        return buffer.toString();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
