package unnamed;

/**
 * The danmaku control BaseActivity keeps a field of; nothing calls a member of it.
 */
public class DanmuControl {
}
