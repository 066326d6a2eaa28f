package unnamed;

/**
 * The marker on HomeView and HomePermissionView; it carries nothing.
 */
public @interface HomeViewMarker {
}
