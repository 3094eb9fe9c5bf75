/*
 * Contract for loading configuration into a result and exposing the loaded properties.
 */
package unnamed;

import java.util.Properties;

public interface ConfigLoader {
    ConfigResult load() throws ConfigException;
    Properties getProperties();
}
