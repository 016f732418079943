/* Stand-in (stubs/) for the Bukkit 1.7 API: config.yml through SnakeYAML, paths split on dots. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public void addDefault(String path, Object value)
    {
        put(defaults, path, value);
    }

    public FileConfigurationOptions options()
    {
        return options;
    }

    /** The file's value, else the default. */
    public Object get(String path)
    {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path)
    {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public boolean getBoolean(String path)
    {
        Object value = find(values, path);
        return value instanceof Boolean ? (Boolean) value : Boolean.TRUE.equals(find(defaults, path));
    }

    public void load(File file) throws IOException
    {
        values.clear();
        try (InputStream in = new FileInputStream(file))
        {
            Object read = new Yaml().load(in);
            // A top level that is not a map leaves the values empty in this stub, whereas Bukkit
            // throws InvalidConfigurationException. A YAML syntax error passes SnakeYAML's own
            // exception through here, where Bukkit wraps it in InvalidConfigurationException.
            if (read instanceof Map)
            {
                merge(cast(read), values);
            }
        }
    }

    /** Writes the values, and with copyDefaults the defaults that the values lack. */
    public void save(File file) throws IOException
    {
        if (options.copyDefaults())
        {
            merge(defaults, values);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(dumper).dump(values).getBytes(StandardCharsets.UTF_8));
    }

    private static Object find(Map<String, Object> root, String path)
    {
        Object node = root;
        for (String key : path.split("\\."))
        {
            if (!(node instanceof Map))
            {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static void put(Map<String, Object> root, String path, Object value)
    {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++)
        {
            if (!(node.get(keys[i]) instanceof Map))
            {
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = cast(node.get(keys[i]));
        }
        node.put(keys[keys.length - 1], value);
    }

    /** Copies into `into` what it lacks of `from`, section by section; what it has stays. */
    private static void merge(Map<String, Object> from, Map<String, Object> into)
    {
        for (Map.Entry<String, Object> entry : from.entrySet())
        {
            String key = entry.getKey();
            if (entry.getValue() instanceof Map)
            {
                if (!into.containsKey(key))
                {
                    into.put(key, new LinkedHashMap<String, Object>());
                }
                if (into.get(key) instanceof Map)
                {
                    merge(cast(entry.getValue()), cast(into.get(key)));
                }
            } else if (!into.containsKey(key)) {
                into.put(key, entry.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map)
    {
        return (Map<String, Object>) map;
    }
}
