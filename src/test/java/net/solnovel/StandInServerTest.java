package net.solnovel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Starts the stand-in server in a folder of its own, loading the plug-in by its plugin.yml as the
 * server does, and gathers what it prints.
 */
public abstract class StandInServerTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream standardOutput;
    StandInServer server;
    /** What the tick in which ticksUntil found its line printed. */
    List<String> lastTick;

    @Before
    public void start() throws Exception
    {
        standardOutput = System.out;
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        server = new StandInServer(folder.getRoot());
        server.load();
    }

    @After
    public void restoreStandardOutput()
    {
        System.setOut(standardOutput);
    }

    /** The lines that these console lines printed. */
    List<String> run(String... lines)
    {
        printed.reset();
        for (String line : lines)
        {
            server.console(line);
        }
        String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
        return text.isEmpty() ? Arrays.<String>asList() : Arrays.asList(text.split("\n"));
    }

    /** Ticks one at a time until a line starts with text: the ticks that took, or 0 if it never did. */
    int ticksUntil(String text, int most)
    {
        for (int tick = 1; tick <= most; tick++)
        {
            lastTick = run("tick 1");
            for (String line : lastTick)
            {
                if (line.startsWith(text))
                {
                    return tick;
                }
            }
        }
        return 0;
    }

    File configFile()
    {
        return new File(folder.getRoot(), "plugins/EffectsPB/config.yml");
    }

    String config() throws Exception
    {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    /** Writes config.yml with that replacement made, as an owner would, and starts the server anew. */
    void restartWithConfig(String regex, String replacement) throws Exception
    {
        run("stop");
        Files.write(configFile().toPath(), config().replaceAll(regex, replacement).getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(folder.getRoot());
        server.load();
    }
}
