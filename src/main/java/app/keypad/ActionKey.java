/*
 * Lists three action-key values, with None meaning no action key.
 */
package app.keypad;

public enum ActionKey {
    Biometric,
    Backspace,
    None
}
