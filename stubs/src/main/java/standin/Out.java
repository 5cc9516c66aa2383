// Stand-in for the server console: every line the stand-in server shows goes through here.
package standin;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Out {
    /** Every line printed since the JVM started; tests read it. */
    public static final List<String> LINES = Collections.synchronizedList(new ArrayList<String>());
    private static final PrintStream STDOUT = utf8();

    private Out() {
    }

    public static void print(String line) {
        LINES.add(line);
        STDOUT.println(line);
    }

    private static PrintStream utf8() {
        try {
            return new PrintStream(System.out, true, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return System.out;
        }
    }
}
