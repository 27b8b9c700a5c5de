// Stand-in for GeckoLib's DataTicket (host not available here): a typed key for render data.
package software.bernie.geckolib.core.object;

public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    @Override
    public String toString() {
        return id + " (" + objectType.getSimpleName() + ")";
    }
}
