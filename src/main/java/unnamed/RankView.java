package unnamed;

/**
 * Empty extension of BaseView with no members of its own.
 */
public interface  RankView extends BaseView {
}
