package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a contract interface; carries no data.
 */
@Target(ElementType.TYPE)
public @interface ContractMarker {
}
