package stubs.server;

/** Tests only: credits coin to a user of the running stand-in, as a paid recharge would (recharge stays unpaid). */
public final class Coin {
    private Coin() {
    }

    /** Adds the coin to the user of the token on the stand-in serving that port. */
    public static void credit(int port, String token, long coin) {
        StubServer s = StubServer.RUNNING.get(port);
        synchronized (s) {
            s.byToken.get(token).coin += coin;
        }
    }
}
