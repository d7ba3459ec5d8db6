package unnamed;

/**
 * A bean whose fields become JSON properties (see SensorsPropertyCollector).
 */
public abstract class JsonBean {
}
