package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * Room messages waiting to be shown; dropped when the user leaves the room for another.
 */
public class MessageCache {
    private static final List<Object> queue = new LinkedList<>();

    public static List<Object> getQueue() {
        return queue;
    }

    public static void clear(List<?> messages) {
        messages.clear();
    }
}
