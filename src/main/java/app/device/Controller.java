/*
 * Declares Range-based start, stop and update callbacks plus readiness, activity, pair-matching
 * and value-scaling queries.
 */
package app.device;

public interface Controller {
    void onStart(Range range);

    void onStop(Range range);

    boolean isReady();

    boolean isActive();

    boolean matches(int first, int second);

    double scale(double value);

    void update(Range range, Double value, Long timestamp);
}
