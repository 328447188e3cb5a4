// Stand-in for t6.j_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package t6;

import java.util.concurrent.atomic.AtomicReference;

public class j_2 {
    public AtomicReference<Object> load(String id, Class<?> type) {
        return new AtomicReference<>();
    }
}
