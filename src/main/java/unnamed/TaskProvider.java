/*
 * Declares one method that supplies a Kotlin function object, typed only loosely.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public abstract interface TaskProvider {
    kotlin.Function<?> createTask();
}
