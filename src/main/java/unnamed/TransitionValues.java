/*
 * Pairs a view with a map of captured values and a list of transitions. Equality uses view
 * identity plus map equality and ignores the transitions, and the hash code uses the same two
 * fields.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public View view;
    public final ArrayList<Transition> targets = new ArrayList<>();

    public final boolean equals(Object obj) {
        return (obj instanceof TransitionValues) && view == ((TransitionValues) obj).view && values.equals(((TransitionValues) obj).values);
    }

    public final int hashCode() {
        // Throws NullPointerException if view is still null.
        return values.hashCode() + (view.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TransitionValues@");
        builder.append(Integer.toHexString(hashCode()));
        builder.append(":\n");
        String result = StringUtils.append(builder.toString() + "    view = " + view + "\n", "    values:");
        // Adds one indented line per entry; a key that is not a String throws ClassCastException
        // here.
        for (String key : (Set<String>) values.keySet()) {
            result = result + "    " + key + ": " + values.get(key) + "\n";
        }
        return result;
    }
}
