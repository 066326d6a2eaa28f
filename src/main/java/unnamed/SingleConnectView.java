package unnamed;

public interface SingleConnectView extends BasePermissionView<SingleConnectPresenterImpl>{

}
