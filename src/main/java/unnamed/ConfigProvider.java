/*
 * Supplies an AppConfig through a single provideConfig method.
 */
package unnamed;

public interface ConfigProvider {
    AppConfig provideConfig();
}
