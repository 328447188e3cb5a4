// Stand-in for t6.j_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package t6;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class j_2 {
    private final Map<String, Object> stored = new HashMap<>();

    public AtomicReference<Object> load(String id, Class<?> type) {
        Object value = stored.get(id);
        return new AtomicReference<>(type.isInstance(value) ? value : null);
    }
}
