/*
 * A concrete WorkManager subclass that adds nothing and inherits enqueue unchanged.
 */
package app.work;

public class EmptyWorkManager extends WorkManager {
}
