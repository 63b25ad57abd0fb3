/*
 * Reads one custom layout attribute from XML into a typed value. parseAttributes takes the name
 * from index 0 and the value and type code from a value index, then stores one XmlAttribute under
 * that name. Each constructor records the type before calling setValue, which uses it to pick the
 * field that holds the value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

/**
 * A class storing custom properties from layout attributes.
 */
public final class XmlAttribute {
    /**
     * Type codes kept in the type field: parseAttributes picks one for each value index, and
     * setValue later uses it to choose a field.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_INT = 1;
    private static final int TYPE_FLOAT = 2;
    private static final int TYPE_COLOR = 3;
    private static final int TYPE_COLOR_DRAWABLE = 4;
    private static final int TYPE_BOOLEAN = 6;
    private static final int TYPE_STRING = 5;
    private static final int TYPE_DIMENSION = 7;

    public boolean booleanValue;
    public float floatValue;
    public String stringValue;
    public int intValue;
    public int type;
    public int colorValue;

    /**
     * Read custom properties from an attribute.
     *
     * @param context The view's context
     * @param in The property parser
     * @param out A hash map to write into
     */
    public static void parseAttributes(Context context, XmlPullParser in, HashMap<String, XmlAttribute> out) {
        AttributeSet inAttrs = Xml.asAttributeSet(in);
        TypedArray a = context.obtainStyledAttributes(inAttrs, AttributeIds.CUSTOM_ATTRIBUTE);

        String stringValue = null;
        Object value = null;
        int type = TYPE_NONE;
        String attribute = null;

        // Only indexes present in the XML are visited, and if several value indexes appear, the
        // last one read sets both value and type.
        int x,i,n = a.getIndexCount();
        for (x = 0; x < n; x++) {
            i = a.getIndex(x);
            switch (i) {
            case 0:
                stringValue = a.getString(i);
                // Upper-cases the first letter, so customColor becomes CustomColor; a null or
                // empty string is kept as is.
                if (stringValue != null && stringValue.length() > 0) {
                    char start = Character.toUpperCase(stringValue.charAt(0));
                    String end = stringValue.substring(1);
                    stringValue = start + end;
                }
                attribute = stringValue;
                break;
            case 1:
                value = a.getBoolean(i, false);
                type = TYPE_BOOLEAN;
                break;
            case 3:
                value = a.getColor(i, 0);
                type = TYPE_COLOR;
                break;
            // Index 2 reads a color the same way as index 3 but is tagged TYPE_COLOR_DRAWABLE.
            case 2:
                value = a.getColor(i, 0);
                type = TYPE_COLOR_DRAWABLE;
                break;
            case 7:
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a.getDimension(i, 0),
                        context.getResources().getDisplayMetrics());
                type = TYPE_DIMENSION;
                break;
            case 4:
                value = a.getDimension(i, 0);
                type = TYPE_DIMENSION;
                break;
            case 5:
                // A missing float reads as NaN and a missing integer as -1, rather than failing.
                value = a.getFloat(i, Float.NaN);
                type = TYPE_FLOAT;
                break;
            case 6:
                value = a.getInteger(i, -1);
                type = TYPE_INT;
                break;
            case 8:
                value = a.getString(i);
                type = TYPE_STRING;
                break;
            default:
                break;
            }
        }
        // Nothing is written unless both a name and a value were found; an existing entry with the
        // same name is replaced.
        if (attribute != null && value != null) {
            out.put(attribute, new XmlAttribute(attribute, type, value));
        }
        a.recycle();
    }

    /**
     * Create a new attribute with the given name, type and value.
     *
     * @param type The type of the attribute
     */
    public XmlAttribute(String name, int type, Object value) {
        this.type = type;
        // type must be set first because setValue switches on it; the name argument is not stored.
        setValue(value);
    }

    /**
     * Set the value of an attribute.
     */
    public final void setValue(Object value) {
        // A value whose class does not match the case's cast throws ClassCastException, and a null
        // value throws NullPointerException when it is unboxed.
        switch (AnimationDirection.indexOf(type)) {
        case 2:
        case 3:
            colorValue = (Integer)value;
            break;
        case 0:
            intValue = (Integer)value;
            break;
        case 6:
            floatValue = (Float)value;
            break;
        case 5:
            booleanValue = (Boolean)value;
            break;
        case 1:
            floatValue = (Float)value;
            break;
        case 4:
            stringValue = (String)value;
            break;
        default:
            break;
        }
    }

    /**
     * Create a copy of an attribute with the given value.
     */
    public XmlAttribute(XmlAttribute copy, Object value) {
        // Throws NullPointerException on a null copy; only the type is taken from it, and the
        // given value is stored in its place.
        Objects.requireNonNull(copy);
        this.type = copy.type;
        setValue(value);
    }
}
