/*
 * Declares a low and a high double bound; nothing here enforces their order.
 */
package app.device;

public interface Range {
    double low();

    double high();
}
