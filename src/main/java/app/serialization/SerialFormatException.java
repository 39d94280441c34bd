/*
 * A final GroupsRepository subclass whose constructor passes its message to the superclass.
 */
package app.serialization;

import e6.s_2;

public final class SerialFormatException extends GroupsRepository {
    public SerialFormatException(String message) {
        super(message);
        s_2.g(message, "message");
    }
}
