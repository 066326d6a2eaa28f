package unnamed;

public interface HomePermissionView extends BasePermissionView {

}
