/*
 * A final GroupsRepository subclass shaped like SerialFormatException, passing its message to the
 * superclass.
 */
package app.serialization;

import e6.s_2;

public final class SerialStateException extends GroupsRepository {
    public SerialStateException(String message) {
        super(message);
        s_2.g(message, "message");
    }
}
