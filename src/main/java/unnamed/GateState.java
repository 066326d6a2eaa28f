/*
 * Three constants for a gate: left open, right open, closed.
 */
package unnamed;

public enum GateState {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE,
}
