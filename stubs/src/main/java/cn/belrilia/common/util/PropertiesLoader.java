// Stand-in for the maker's in-house common library: only the members this project calls.
package cn.belrilia.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Loads .properties files from the class path; later files override earlier ones.
 */
public class PropertiesLoader {

    private final Properties properties = new Properties();

    public PropertiesLoader(String... resourcesPaths) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = PropertiesLoader.class.getClassLoader();
        }
        for (String path : resourcesPaths) {
            String name = path.startsWith("classpath:") ? path.substring("classpath:".length()) : path;
            name = name.startsWith("/") ? name.substring(1) : name;
            try (InputStream in = loader.getResourceAsStream(name)) {
                if (in != null) {
                    properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read " + path, e);
            }
        }
    }

    /**
     * A system property of that name wins; otherwise the loaded value, or null when absent.
     */
    public String getProperty(String key) {
        String value = System.getProperty(key);
        return value != null ? value : properties.getProperty(key);
    }
}
