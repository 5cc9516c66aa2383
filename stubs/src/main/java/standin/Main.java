// Stand-in for a server launcher: runs the stand-in server on this folder, one console line per stdin line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;

public final class Main {
    private Main() {
    }

    /** Runs until "stop" or the end of input, then shuts the server down and exits. */
    public static void main(String[] args) throws IOException {
        Server server = Server.start(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
            server.execute(line);
        server.shutdown();
        System.exit(0);
    }
}
