package unnamed;

@ddu
public interface HomePermissionView extends BasePermissionView {

}
