package unnamed;

/**
 * State of the broadcaster tab kept for the app's lifetime.
 */
public class BroadcasterTabState {
    /**
     * Whether the recommend prompt has been shown already.
     */
    public static boolean recommendPromptShown;
}
