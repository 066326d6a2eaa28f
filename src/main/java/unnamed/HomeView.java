package unnamed;

@ContractMarker
public interface HomeView extends BaseView {

}
