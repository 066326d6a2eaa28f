package unnamed;

@ddu
public interface HomeView extends BaseView {

}
