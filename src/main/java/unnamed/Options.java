/*
 * Supplies a result code and an Identifiers settings object; DefaultOptions always reports code 0
 * and settings built once from a default Identifiers.Builder.
 */
package unnamed;

public interface Options {
    int getCode();

    Identifiers getSettings();

    final class DefaultOptions implements Options {
        private final Identifiers settings;

        DefaultOptions() {
            settings = new Identifiers.Builder().build();
        }

        @Override
        public Identifiers getSettings() {
            return settings;
        }

        @Override
        public int getCode() {
            return 0;
        }
    }
}
