package unnamed;

@ContractMarker
public interface HomePermissionView extends BasePermissionView {

}
