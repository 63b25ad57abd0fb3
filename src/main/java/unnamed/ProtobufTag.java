/*
 * Runtime instance of the Protobuf annotation holding a field number, with the integer encoding
 * fixed to DEFAULT. It can be used wherever a Protobuf value is looked up or compared.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufTag
implements Protobuf {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equal to any Protobuf annotation, including a declared one, whose tag matches and whose
        // encoding is DEFAULT. Non-Protobuf objects and null are unequal.
        if (!(object instanceof Protobuf)) {
            return false;
        }
        Protobuf other = (Protobuf)object;
        // Compares through the Protobuf interface so any implementation can be compared.
        if (this.tag == other.tag() && Protobuf.IntEncoding.DEFAULT.equals(other.intEncoding())) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the tag and the DEFAULT encoding's hash, each XORed with a fixed constant, so equal
     * tags give equal hashes.
     */
    @Override
    public final int hashCode() {
        int tagValue = this.tag;
        int encodingHash = Protobuf.IntEncoding.DEFAULT.hashCode();
        return (tagValue ^ 14552422) + (encodingHash ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + Protobuf.IntEncoding.DEFAULT + ")";
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }
}
