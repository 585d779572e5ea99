// Stand-in for the unnamed string-transform library (unnamed.StringTransform), written for this project.
package unnamed;

/** Nothing in the project says what the transform does, so the value is returned as given. */
public class StringTransform {

    public static String apply(String key, String value) {
        return value;
    }
}
