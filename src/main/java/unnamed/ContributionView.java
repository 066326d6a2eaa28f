package unnamed;

/**
 * An empty marker type; all members come from BaseView.
 */
public interface ContributionView extends BaseView {
}
